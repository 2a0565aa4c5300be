// Stands in for com.tencent.mars.xlog.Log of Tencent Mars xlog, which Maven Central does not serve
// and whose native library (libmarsxlog.so) cannot load in a JVM. Only the member the code calls:
// the debug console switches xlog's console output; nothing here writes through xlog, so the
// switch is only kept.
package com.tencent.mars.xlog;

public final class Log {
    private static boolean consoleLogOpen;

    private Log() {}

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }
}
