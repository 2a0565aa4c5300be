// The app base library's registry of the running Application: BaseApplication attaches it at
// start-up. Only the members the code calls.
package app.base.lifecycle;

import android.app.Application;

public final class LifecycleRegistry {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final LifecycleRegistry INSTANCE = new LifecycleRegistry();

    private LifecycleRegistry() {}

    public static LifecycleRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Null until attach is called.
     */
    private Application application;

    /**
     * A later call replaces the earlier application.
     */
    public void attach(Application application) {
        this.application = application;
    }
}
