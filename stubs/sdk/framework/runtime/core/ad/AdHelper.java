// Stands in for the vimedia SDK's built-in ad helper (not served; the code names it under
// sdk.framework.runtime): no ad setting is configured in this build, so it loads and shows nothing.
// Only the members the code calls.
package sdk.framework.runtime.core.ad;

import android.app.Activity;

public class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, String adSetting) {
    }

    public void show(Activity activity, String adSetting) {
    }
}
