// Stands in for com.bytedance.sdk.dp.DPSdk of the ByteDance content (DP) SDK, not served. init
// reports success at once; the factory's widgets hold no content (an empty Fragment). Only the
// members the code calls.
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class DPSdk {

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return emptyWidget();
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return emptyWidget();
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return emptyWidget();
        }
    };

    public static void init(Context context, String settingFile, DPSdkConfig config) {
        if (config != null && config.initListener != null) {
            config.initListener.onInitComplete(true);
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static IDPWidget emptyWidget() {
        final Fragment fragment = new Fragment();
        return new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };
    }
}
