// Stands in for the vimedia SDK's logger (not served; the code names it under
// sdk.base.common.support): writes to android.util.Log. Only the members the code calls.
package sdk.base.common.support.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
