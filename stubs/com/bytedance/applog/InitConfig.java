// Stands in for com.bytedance.applog.InitConfig of ByteDance's analytics SDK, not served. Only the
// members the code calls.
package com.bytedance.applog;

public class InitConfig {
    private boolean abEnable;

    public InitConfig(String aid, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public boolean isAbEnable() {
        return abEnable;
    }

    public void setAbEnable(boolean enable) {
        abEnable = enable;
    }

    public void setAutoStart(boolean autoStart) {
    }
}
