// Stands in for com.bytedance.sdk.dp.DPWidgetNewsParams of the ByteDance content (DP) SDK, not
// served: the news widget's settings. It keeps nothing. Only the members the code calls.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        return this;
    }
}
