// Stands in for app.ad.sdk.core.AdInstance, the entry of an outside ad SDK (it looks like TopOn
// mediation) that app/startup3/AppStartup pre-initialises, initialises and starts; it is not in the
// tree nor served. Loads nothing, no native code and no network: each call does nothing. Only the members
// the code calls.
package app.ad.sdk.core;

import android.app.Application;

public final class AdInstance {
    /** What the SDK asks the app about the environment it runs in; the app's probe implements it. */
    public interface Environment {
    }

    private static final AdInstance INSTANCE = new AdInstance();

    private AdInstance() {}

    public static AdInstance getInstance() {
        return INSTANCE;
    }

    public void preInit(Application application) {
    }

    public void init(Application application, ToponConfig config, Environment environment, String channel) {
    }

    public void start() {
    }
}
