// Stands in for the vimedia SDK's task runner (not served; the code names it under
// sdk.framework.runtime). The one caller builds and shows a dialog in the task, so it is run on the
// main thread. Only the members the code calls.
package sdk.framework.runtime.common.util;

import android.os.Handler;
import android.os.Looper;

public class BackgroundExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        HANDLER.post(task);
    }
}
