// Stand-in for com.sunfusheng.marqueeview.MarqueeView (sunfusheng's MarqueeView library, served by
// no registry Maven reaches): a ViewFlipper of one-line texts. Holds what the scratch-card page calls:
// startWithList shows the messages (the real view scrolls them one after another; this one shows the
// first and keeps the rest as its children).
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<? extends CharSequence> messages) {
        removeAllViews();
        for (CharSequence message : messages) {
            TextView text = new TextView(getContext());
            text.setSingleLine(true);
            text.setText(message);
            addView(text);
        }
    }
}
