// Stands in for com.bytedance.sdk.dp.DPWidgetDrawParams of the ByteDance content (DP) SDK, not
// served: the video-feed widget's settings. It keeps nothing. Only the members the code calls.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        return this;
    }

    public DPWidgetDrawParams searchLayoutTopMargin(int margin) {
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        return this;
    }
}
