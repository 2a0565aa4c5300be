// Stands in for app.ad.core.config.StateConfig, the outside "export" SDK's holder of the app's
// state hook, set by app/export/sdk/ExportSdkProvider; it is not in the tree nor served. Keeps the
// hook. Only the members the code calls.
package app.ad.core.config;

public final class StateConfig {
    /** The app's state hook. */
    public interface Hook {
    }

    private static final StateConfig INSTANCE = new StateConfig();

    private Hook hook;

    private StateConfig() {}

    public static StateConfig getInstance() {
        return INSTANCE;
    }

    public void set(Hook hook) {
        this.hook = hook;
    }
}
