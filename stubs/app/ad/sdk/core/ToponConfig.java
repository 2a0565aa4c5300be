// Stands in for app.ad.sdk.core.ToponConfig, the configuration of an outside ad SDK (it looks like
// TopOn mediation) that app/startup3/AppStartup builds at start-up; it is not in the tree nor
// served. Holds no settings. Only the members the code calls.
package app.ad.sdk.core;

public final class ToponConfig {
    /** What the SDK asks the app for device information; the app's provider implements it. */
    public interface DeviceInfoProvider {
    }

    private ToponConfig() {}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setLogEnabled(boolean enabled) {
            return this;
        }

        public Builder setPersonalizedEnabled(boolean enabled) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setPreloadEnabled(boolean enabled) {
            return this;
        }

        public Builder setTimeoutMillis(long millis) {
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setDeviceInfoProvider(DeviceInfoProvider provider) {
            return this;
        }

        public Builder setAsyncInit(boolean async) {
            return this;
        }

        public ToponConfig build() {
            return new ToponConfig();
        }
    }
}
