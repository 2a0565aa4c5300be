// The kits module's log set-up, which BaseApplication registers at start-up; logging goes through
// android.util.Log, so nothing more is set up. Only the members the code calls.
package com.tz.gg.kits;

public final class LogHelper {
    private LogHelper() {}

    public static void register() {
    }
}
