// Stands in for app.ad.core.api.AdInstance, the entry of the outside "export" SDK that
// app/export/sdk/ExportSdkProvider wraps; it is not in the tree nor served. Handles no activity and
// shows nothing. Only the members the code calls.
package app.ad.core.api;

import android.app.Activity;

public final class AdInstance {
    private static final AdInstance INSTANCE = new AdInstance();

    private AdInstance() {}

    public static AdInstance getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK takes [activity] as one of its own: the stand-in has none. */
    public static boolean handleActivity(Activity activity) {
        return false;
    }

    public String getVersion() {
        return "stand-in";
    }

    public String getName() {
        return "export-sdk";
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
