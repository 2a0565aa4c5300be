// Stands in for com.baidu.mobads.sdk.api.NativeCPUManager of the Baidu ads SDK, not served: the
// content (CPU) feed. It has no content: loadAd reports an empty list (posted to the main thread),
// unless a test gives it items in CONTENT. Only the members the code calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String reason, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface DataPostBackListener {
    }

    /** The feed's items that loadAd reports; none unless a test adds some. */
    public static final List<IBasicCPUData> CONTENT = new ArrayList<IBasicCPUData>();

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is dropped here, while the Baidu SDK applies it to later loadAd calls.
     */
    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(new ArrayList<IBasicCPUData>(CONTENT));
            }
        });
    }
}
