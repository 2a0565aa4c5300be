// Stands in for app.ad.core.config.ConfigLoader, the outside "export" SDK's config loader that
// app/export/sdk/ExportSdkProvider starts; it is not in the tree nor served. Loads at once, with no
// network, and reports its one config as loaded through the callback. Only the members the code calls.
package app.ad.core.config;

public final class ConfigLoader {
    /** Told of each config the SDK has loaded: its name and the result code. */
    public interface Callback {
        void onConfig(String name, int code);
    }

    /** The name of the config the stand-in loads, and the code of a successful load. */
    public static final String CONFIG_NAME = "export";
    public static final int CODE_SUCCESS = 0;

    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private Callback callback;

    private ConfigLoader() {}

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load() {
        Callback current = callback;
        if (current != null) {
            current.onConfig(CONFIG_NAME, CODE_SUCCESS);
        }
    }
}
