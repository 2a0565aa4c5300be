// Stands in for com.qq.e.ads.rewardvideo.ServerSideVerificationOptions of the GDT (Tencent ads)
// SDK, not served. Nothing is verified. Only the members the code calls.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    private ServerSideVerificationOptions() {
    }

    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
