// Stands in for the vimedia SDK's own settings (not served; the code names it under
// sdk.framework.runtime), which it would read from its config file: here no native library key,
// no built-in ad setting and no buy-channel attribution. Only the members the code calls.
package sdk.framework.runtime.core.config;

import android.content.Context;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private Context context;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context;
    }

    public boolean isLibraryKeyEnabled() {
        return false;
    }

    public String getAdSetting() {
        return "";
    }

    public boolean isBuyChannelEnabled() {
        return false;
    }
}
