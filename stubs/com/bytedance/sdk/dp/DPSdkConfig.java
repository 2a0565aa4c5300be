// Stands in for com.bytedance.sdk.dp.DPSdkConfig of the ByteDance content (DP) SDK, not served.
// Keeps only the init listener, which the stand-in DPSdk calls. Only the members the code calls.
package com.bytedance.sdk.dp;

public class DPSdkConfig {

    public interface InitListener {
        void onInitComplete(boolean isSuccess);
    }

    final InitListener initListener;

    private DPSdkConfig(InitListener initListener) {
        this.initListener = initListener;
    }

    public static class Builder {
        private InitListener initListener;

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder preloadDraw(boolean preload) {
            return this;
        }

        public Builder partner(String partner) {
            return this;
        }

        public Builder secureKey(String key) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(initListener);
        }
    }
}
