/*
 * Immutable settings built with ConfigBuilder; the built object carries only the debug and social
 * flags, which SdkFacade reads during initialization.
 */
package core.manager;

public final class SdkConfig {

    /**
     * 是否打印调试信息
     */
    private final boolean debug;

    /**
     * 是否启用社交
     */
    private final boolean socialEnabled;

    /**
     * Copies the builder's primitive values, so changing the builder after build does not affect
     * this config.
     */
    private SdkConfig(ConfigBuilder builder) {
        this.debug = builder.debug;
        this.socialEnabled = builder.socialEnabled;
    }

    public boolean getSocialEnabled() {
        return socialEnabled;
    }

    public boolean getDebug() {
        return debug;
    }

    /**
     * Builder defaults are debug off and every feature flag on; each setter returns the builder so
     * calls can be chained before build.
     */
    public static final class ConfigBuilder {

        private boolean debug = false;
        private boolean umengEnabled = true;
        private boolean adEnabled = true;
        private boolean pushEnabled = true;
        private boolean trackEnabled = true;
        private boolean socialEnabled = true;

        public ConfigBuilder setDebug(boolean enable) {
            this.debug = enable;
            return this;
        }

        public ConfigBuilder disableAd() {
            this.adEnabled = false;
            return this;
        }

        public ConfigBuilder disableUmeng() {
            this.umengEnabled = false;
            return this;
        }

        public ConfigBuilder disablePush() {
            this.pushEnabled = false;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
