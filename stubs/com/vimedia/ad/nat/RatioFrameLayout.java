// Stands in for com.vimedia.ad.nat.RatioFrameLayout of the vimedia ad SDK (not served): a plain
// FrameLayout; it sizes nothing by ratio (its ratio stays 0). Only the members the code calls.
package com.vimedia.ad.nat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioFrameLayout extends FrameLayout {
    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRatio() {
        return 0f;
    }

    public void setScreenOrientation(int orientation) {
    }
}
