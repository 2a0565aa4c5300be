// Stands in for the vimedia ad SDK's NativeAdView (not served): the base of the native banner and
// popup templates. It builds the template's views at construction; release() takes the view off
// its parent and reports the ad closed. Only the members the templates use.
package ad.nativeicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.adsdk.api.model.AdContainer;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

public class NativeAdView extends FrameLayout {
    protected Context context;
    /** The ad data given at construction. */
    protected NativeIconAdData adData;
    /** The ad data bound after construction. */
    protected NativeIconAdData data;
    protected ADParam adInfo;
    protected NativeData.o0Ooo0oO adListener;
    protected Bitmap adBitmap;

    public NativeAdView(Context context, NativeIconAdData adData) {
        super(context);
        this.context = context;
        this.adData = adData;
        initViews();
    }

    public void initViews() {
    }

    /** Shows the ad in the container. */
    public void loadAd(ADParam params, AdContainer callback) {
        params.onADShow();
        callback.addADView(this, params.getType());
    }

    public void release() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        NativeIconAdData shown = data != null ? data : adData;
        if (shown != null && shown.getADParam() != null) {
            shown.getADParam().setStatusClosed();
        }
    }
}
