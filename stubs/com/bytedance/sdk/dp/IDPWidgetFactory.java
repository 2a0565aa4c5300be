// Stands in for com.bytedance.sdk.dp.IDPWidgetFactory of the ByteDance content (DP) SDK, not served.
// Only the members the code calls.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
}
