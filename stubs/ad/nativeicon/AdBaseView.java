// Stands in for the vimedia ad SDK's AdBaseView (not served): the base of the native icon
// template. It builds the view at construction from the ad data and its request; closeAd() takes
// the view off its parent and reports the ad closed. Only the members the template uses.
package ad.nativeicon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.common.ADParam;

public class AdBaseView extends FrameLayout {
    protected Context context;
    protected NativeIconAdData nativeAdData;
    protected ADParam adParam;

    public AdBaseView(Context context, NativeIconAdData nativeAdData) {
        super(context);
        this.context = context;
        this.nativeAdData = nativeAdData;
        this.adParam = nativeAdData == null ? null : nativeAdData.getADParam();
        buildView();
    }

    public void buildView() {
        removeAllViews();
    }

    public void closeAd() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (adParam != null) {
            adParam.setStatusClosed();
        }
    }
}
