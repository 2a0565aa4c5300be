// Stands in for app.ad.core.setup.SdkBootstrap, the start of the outside "export" SDK that
// app/export wraps; it is not in the tree nor served. Loads no native code: it only notes that it
// was started. Only the members the code calls.
package app.ad.core.setup;

import android.content.Context;

public final class SdkBootstrap {
    private static volatile boolean initialized;

    private SdkBootstrap() {}

    public static void init(Context context) {
        initialized = true;
    }

    /** Enabled once started. */
    public static boolean isEnabled(Context context) {
        return initialized;
    }
}
