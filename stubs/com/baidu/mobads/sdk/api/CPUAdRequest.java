// Stands in for com.baidu.mobads.sdk.api.CPUAdRequest of the Baidu ads SDK, not served: a content
// (CPU) request. It keeps nothing, as the stand-in manager returns no content. Only the members the
// code calls.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    private CPUAdRequest() {
    }

    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder setListScene(int scene) {
            return this;
        }

        public Builder setKeyWords(String keywords) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
