// Stands in for the vimedia SDK's lifecycle analytics (not served; the code names it under
// sdk.tracking): sends nothing. Only the members the code calls.
package sdk.tracking.lifecycle;

import android.app.Application;

public class LifecycleTracker {
    private static final LifecycleTracker INSTANCE = new LifecycleTracker();

    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
    }
}
