// Stands in for the vimedia SDK's base settings (not served; the code names it under
// sdk.base.common.support): keeps the debug flag. Only the members the code calls.
package sdk.base.common.support.config;

public class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    private boolean debug;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
