// Stands in for the vimedia SDK's attach hook (not served; the code names it under startup.hook):
// nothing to hook without the native library. Only the members the code calls.
package startup.hook;

import android.content.Context;

public class StartupHook {
    public static void onAttach(Context context) {
    }
}
