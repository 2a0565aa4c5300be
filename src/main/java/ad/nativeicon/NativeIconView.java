/*
 * Builds and shows one icon ad on screen from a NativeIconAdData and its ADParam. buildView picks
 * an image source, adds the icon, close button, logo, optional tag label and a GIF overlay, then
 * sets its own size and position from the x, y, width and height params. showAd then reports the
 * show to adParam, hands the view to an AdContainer under "icon" and passes it to
 * nativeAdData.oooO00OO. Every image failure reports openFail with code "-12" to adParam.
 */
package ad.nativeicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adsdk.api.model.AdContainer;
import app.ui.attr.map.DensityUtil;
import com.adsdk.common.util.image.ImageLoaderHolder;
import com.adsdk.common.util.image.ImageLoaderHolder.ImageLoadCallback;
import sdk.framework.runtime.common.util.Logger;
import com.android.bbctsuwm.zictsapple.R;

import pl.droidsonroids.gif.GifImageView;

public class NativeIconView extends AdBaseView {

    /**
     * Set by buildView; the image load callbacks read it through getIconView once the bitmap
     * arrives.
     */
    public ImageView iconView;

    public NativeIconView(Context context, NativeIconAdData nativeAdData){
        super(context, nativeAdData);
    }

    /**
     * Lets the anonymous callbacks reach the outer instance's iconView when they run, after
     * buildView has assigned it.
     */
    public static ImageView getIconView(NativeIconView nativeIconView) {
        return nativeIconView.iconView;
    }

    /**
     * Builds the icon, close button, ad logo and frame overlay, then places the view
     * at the x / y / width / height given by the ad params.
     */
    @Override
    public void buildView(){
        // The base build runs first; when adParam is null nothing below runs and no children or
        // layout params are added here.
        super.buildView();
        if(null != adParam){

            iconView = new ImageView(context);

            // The image source is chosen in order: the bitmap from oOOooooO, then the first
            // non-empty URL in o0OoO0OO, then the URL from o0ooo000, and otherwise failure.
            if (nativeAdData.oOOooooO() != null) {
                iconView.setImageBitmap(nativeAdData.oOOooooO());
            } else {
                List<String> imageUrls = nativeAdData.o0OoO0OO();
                String imageUrl = null;
                if (null != imageUrls && imageUrls.size() > 0) {
                    // Skips null and empty entries: for ["", "b.png"] imageUrl becomes "b.png",
                    // while a list of only empty strings leaves it null and falls through to the
                    // o0ooo000 branch.
                    for (String s : imageUrls) {
                        if (!TextUtils.isEmpty(s)) {
                            imageUrl = s;
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Loading is asynchronous, so layout goes on at once and the icon stays blank
                    // until onLoadSuccess sets the bitmap and passes it to oO0OoOOO.
                    ImageLoaderHolder.getInstance().loadImage(context, imageUrl, new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            nativeAdData.oO0OoOOO(bitmap);
                            getIconView(NativeIconView.this).setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed(String url, String errorMsg) {
                            // adParam is checked again because the callback runs later and the
                            // field may be null by then.
                            if (adParam != null) {
                                Logger.error("NativeIconView", "iconAd image load failed. url:" + url + "\nmsg:" + errorMsg);
                                adParam.openFail("-12", "iconAd image url is null", "", "");
                            }
                        }
                    });
                } else if (!TextUtils.isEmpty(nativeAdData.o0ooo000())) {
                    ImageLoaderHolder.getInstance().loadImage(context, nativeAdData.o0ooo000(), new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            nativeAdData.oO0OoOOO(bitmap);
                            getIconView(NativeIconView.this).setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed(String url, String errorMsg) {
                            if (adParam != null) {
                                Logger.error("NativeIconView", "iconAd image load failed. url:" + url + "\nmsg:" + errorMsg);
                                adParam.openFail("-12", "iconAd image url is null", "", "");
                            }
                        }
                    });
                } else if (adParam != null) {
                    Logger.error("NativeIconView", "iconAd image url is null");
                    adParam.openFail("-12", "iconAd image url is null", "", "");
                    return;
                }
            }

            // Integer.parseInt throws NumberFormatException if a value is missing or not a whole
            // number, and the results are used as raw pixel sizes and margins.
            int x = Integer.parseInt(adParam.getValue("x"));
            int y = Integer.parseInt(adParam.getValue("y"));
            int width = Integer.parseInt(adParam.getValue("width"));
            int height = Integer.parseInt(adParam.getValue("height"));

            int margins = DensityUtil.dp(context, 2f);
            int smallSize = DensityUtil.dp(context, 15f);

            FrameLayout.LayoutParams iconViewLayoutParams = new FrameLayout.LayoutParams(width, width * 6 / 5);
            iconViewLayoutParams.gravity = Gravity.CENTER;
            iconViewLayoutParams.setMargins(margins, margins, margins, margins);
            addView(iconView);

            // The close button, 15 units square, sits in the top-right corner; clicking it calls
            // closeAd.
            ImageView closeIv = new ImageView(context);
            closeIv.setImageResource(R.drawable.operate_ad_icon_close);
            FrameLayout.LayoutParams smallIvParams = new FrameLayout.LayoutParams(smallSize, smallSize);
            smallIvParams.gravity = Gravity.RIGHT | Gravity.TOP;
            smallIvParams.setMargins(margins, margins, margins, margins);
            addView(closeIv, smallIvParams);

            closeIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });

            // Children added later draw over earlier ones, so the logo sits above the icon and the
            // close button.
            setGGLogo(context);

            // The GIF overlay is added last and fills the whole view, so it draws on top of every
            // other child.
            GifImageView bgAnim = new GifImageView(context);
            bgAnim.setScaleType(ImageView.ScaleType.FIT_XY);
            bgAnim.setBackgroundResource(R.drawable.operate_ad_icon_anim);
            this.addView(bgAnim, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The whole view is width by height, offset by x and y through its top and left
            // margins; this only places it if the parent honours FrameLayout margins.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.topMargin = y;
            layoutParams.leftMargin = x;

            setLayoutParams(layoutParams);
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Adds the ad logo in the bottom-right corner and, if the ad has tag text, a label left of it.
     */
    private void setGGLogo(Context context) {

        // Uses the bitmap from o0Ooo0oO when present, else the bundled operate_ad_tag drawable.
        ImageView iv = new ImageView(context);

        if (nativeAdData.o0Ooo0oO() != null) {
            iv.setImageBitmap(nativeAdData.o0Ooo0oO());
        } else {
            iv.setImageResource(R.drawable.operate_ad_tag);
        }

        int margins = DensityUtil.dp(context, 2f);
        // The logo is 30 by 15 units in the bottom-right corner, with a 2-unit margin on its right
        // and bottom.
        FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(DensityUtil.dp(context, 30f), DensityUtil.dp(context, 15f));
        ivParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        ivParams.setMargins(0, 0, margins, margins);
        iv.setId(R.id.ad_logo_image);
        addView(iv, ivParams);
        // The label is added only when Ooo0Oo0 returns non-empty text.
        if(!TextUtils.isEmpty(nativeAdData.Ooo0Oo0())){
            TextView tv = new TextView(context);
            tv.setId(R.id.ad_logo_text);
            // An ARGB value with alpha 0x80, so the label's black background is about half
            // transparent.
            tv.setBackgroundColor(Color.parseColor("#80000000"));
            tv.setText(nativeAdData.Ooo0Oo0());
            tv.setPadding(DensityUtil.dp(context, 5f), 0, DensityUtil.dp(context, 5f), 0);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(10f);
            tv.setText(nativeAdData.Ooo0Oo0());

            FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            // A right margin of 35 clears the 30-wide logo and its 2-unit margin (32 in all),
            // leaving a 3-unit gap between label and logo.
            tvParams.setMargins(0, 0, DensityUtil.dp(context, 35f), margins);
            addView(tv, tvParams);
        }
    }

    @Override
    public void closeAd() {
        super.closeAd();
        Logger.debug("NativeIconView", "iconView closeAd");
    }

    /**
     * Does nothing when adParam is null; otherwise adCallback must be non-null. buildView should
     * run first, since getLayoutParams returns the params it set.
     */
    public void showAd(AdContainer adCallback){
        if(null == adParam) {
            return;
        }
        // Show and open success are reported before the view is handed to the container.
        adParam.onADShow();
        adParam.openSuccess();

        adCallback.addADView(this, "icon");
        List<View> views = new ArrayList<>();
        views.add(this);
        // Passes this view, as the only entry of the list, to oooO00OO along with its current
        // layout params.
        nativeAdData.oooO00OO(this, views, getLayoutParams());
        Logger.debug("NativeIconView", "iconView showed");
    }
}
