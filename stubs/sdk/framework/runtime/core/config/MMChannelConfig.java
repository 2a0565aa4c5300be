// Stands in for the vimedia SDK's channel config (not served; the code names it under
// sdk.framework.runtime): keeps the config text. Only the members the code calls.
package sdk.framework.runtime.core.config;

public class MMChannelConfig {
    private final String text;

    private MMChannelConfig(String text) {
        this.text = text;
    }

    public static MMChannelConfig parse(String text) {
        return new MMChannelConfig(text);
    }
}
