// Stands in for com.baidu.mobads.sdk.api.IBasicCPUData of the Baidu ads SDK, not served: one item of
// the content (CPU) feed. The stand-in manager makes none. Only the members the code calls.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {

    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String sub);

        void onAdStatusChanged(String type, int progress);
    }

    String getType();

    String getTitle();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getContentClickUrl();

    boolean isNeedDownloadApp();

    String getBaiduLogoUrl();

    String getBrandName();

    String getHotId();

    String getHotWord();

    String getImage();

    double getScore();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
            CpuNativeStatusCB callback);
}
