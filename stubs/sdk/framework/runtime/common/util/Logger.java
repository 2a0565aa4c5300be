// Stands in for the vimedia SDK's logger (not served; the code names it under
// sdk.framework.runtime): writes to android.util.Log. Only the members the code calls.
package sdk.framework.runtime.common.util;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
