// Stands in for the vimedia SDK's logger (not served; the code names it under
// sdk.framework.runtime): writes to android.util.Log. Only the members the code calls.
package sdk.framework.runtime.common.util;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
