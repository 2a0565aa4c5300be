// Stands in for the vimedia ad SDK's NativeAdView of the message templates (not served): it takes
// the ad data and request from the options and builds the view at construction; closeAd() takes
// the view off its parent and reports the ad closed. Only the members the template uses.
package ad.nativeicon.view.msg;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

import java.util.List;

public class NativeAdView extends FrameLayout {
    protected Context context;
    protected NativeData nativeData;
    protected ADParam callback;

    public NativeAdView(Context context, NativeAdOptions options) {
        super(context);
        this.context = context;
        this.nativeData = options.getNativeData();
        this.callback = options.getADParam();
        initView();
    }

    public void initView() {
    }

    /** The ad's first non-empty image URL, else its icon URL. */
    public String getImageUrl() {
        List<String> urls = nativeData.o0OoO0OO();
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        }
        return nativeData.o0ooo000();
    }

    public void closeAd() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (callback != null) {
            callback.setStatusClosed();
        }
    }
}
