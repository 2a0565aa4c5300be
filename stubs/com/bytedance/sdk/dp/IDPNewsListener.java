// Stands in for com.bytedance.sdk.dp.IDPNewsListener of the ByteDance content (DP) SDK, not served:
// the news-feed listener. The stand-in widgets never call it. Only the members the code calls.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPRefreshFinish() {
    }

    public void onDPNewsItemClick(Map<String, Object> map) {
    }

    public void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    public void onDPNewsDetailExit(Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }
}
