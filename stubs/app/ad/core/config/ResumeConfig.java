// Stands in for app.ad.core.config.ResumeConfig, the outside "export" SDK's holder of the app's
// resume hook, set by app/export/sdk/ExportSdkProvider; it is not in the tree nor served. Keeps the
// hook. Only the members the code calls.
package app.ad.core.config;

public final class ResumeConfig {
    /** The app's resume hook. */
    public interface Hook {
    }

    private static final ResumeConfig INSTANCE = new ResumeConfig();

    private Hook hook;

    private ResumeConfig() {}

    public static ResumeConfig getInstance() {
        return INSTANCE;
    }

    public void set(Hook hook) {
        this.hook = hook;
    }
}
