// Stands in for the vimedia SDK's mini-game config (not served; the code names it under
// sdk.framework.runtime): keeps the config text. Only the members the code calls.
package sdk.framework.runtime.core.config;

public class XYXConfig {
    private String text;

    public void parse(String text) {
        this.text = text;
    }
}
