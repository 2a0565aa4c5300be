// Stands in for the vimedia SDK's delayed-task helper (not served; the code names it under
// sdk.framework.runtime): runs the task on the main thread after the delay. Only the members the
// code calls.
package sdk.framework.runtime.common.util;

import android.os.Handler;
import android.os.Looper;

public class DelayedRunner {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
