// Stands in for sdk.core.CoreSdk, an outside device SDK that BaseApplication starts with a
// fingerprint binding; it is not in the tree nor served. Does nothing. Only the members the code calls.
package sdk.core;

import android.content.Context;
import sdk.core.config.ConfigBuilder;

public final class CoreSdk {
    private CoreSdk() {}

    public static void init(Context context, ConfigBuilder.Config config) {
    }
}
