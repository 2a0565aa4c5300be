// Stands in for sdk.core.config.ConfigBuilder, the configuration builder of the outside SDK
// sdk.core.CoreSdk (not in the tree nor served). Only the members the code calls.
package sdk.core.config;

import java.util.ArrayList;
import java.util.List;
import sdk.core.binding.fingerprint.FingerprintBinding;

public class ConfigBuilder {
    private final List<FingerprintBinding> bindings = new ArrayList<>();

    public ConfigBuilder addBinding(FingerprintBinding binding) {
        bindings.add(binding);
        return this;
    }

    public Config build() {
        return new Config(new ArrayList<>(bindings));
    }

    public static final class Config {
        public final List<FingerprintBinding> bindings;

        Config(List<FingerprintBinding> bindings) {
            this.bindings = bindings;
        }
    }
}
