/*
 * Shows a native ad as a banner whose row height, call-to-action button and media area depend on
 * the ad's substyle. loadAd drives the flow: it takes the media listener from the ad data, calls
 * renderAd to fill the views that initViews looked up after inflating the layout, wires the close
 * button to release, and then reports the show. renderAd sizes the media area from the screen
 * width, the row height and an aspect ratio. That ratio is a fixed 16:9 for a supplied media view,
 * the icon bitmap's own ratio, or a fixed placeholder width while an icon loads from its URL.
 * cachedBitmap holds the RGB_565 copy shown in iconImage, and release recycles it.
 */
package ad.nativeicon;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import core.manager.CoreManager;
import ad.nativeicon.sdk.core.res.LayoutRes;
import ad.nativeicon.sdk.core.res.ViewIds;
import com.adsdk.common.util.image.ImageLoaderHolder.ImageLoadCallback;
import com.adsdk.common.util.image.ImageLoaderHolder;
import app.ui.attr.map.DensityUtil;
import sdk.base.common.support.utils.Logger;
import app.ui.util.ScreenUtils2;
import app.adsdk.api.model.AdContainer;

public class MixNativeBannerView extends NativeAdView {
    public TextView titleView;
    public TextView descriptionView;
    public TextView ctaText;
    public TextView ctaTextLarge;
    public TextView bodyView;
    public ImageView logoView;
    public ImageView closeButton;
    public ImageView iconImage;
    public ImageView bannerImage;
    public RelativeLayout iconContainer;
    public FrameLayout mediaContainer;
    public RelativeLayout rootContainer;
    /**
     * Pixel width of the screen, read again on each renderAd call and used as the budget for the
     * media area.
     */
    public int screenWidth;
    /**
     * Mutable RGB_565 copy shown in iconImage; renderAd and the icon load callback replace it, and
     * release recycles it.
     */
    public Bitmap cachedBitmap;

    public MixNativeBannerView(Context context, NativeIconAdData adData) {
        super(context, adData);
    }

    /** Infinite pulsing scale animation on the call-to-action view */
    public void startPulseAnimation(View view) {
        AnimatorSet set = new AnimatorSet();
        // Both axes shrink to 80% and return within each cycle, so the view pulses in place.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f, 1.0f);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the pulse runs until the animator is
        // cancelled elsewhere.
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        // Duration set on the AnimatorSet overrides each child's duration, keeping the X and Y
        // scales in lockstep at one second per pulse.
        set.setDuration(1000L);
        set.play(scaleX).with(scaleY);
        set.start();
    }

    /** 色块文字的宽度 */
    public int getTxtWidth(){
        // Fixed 120dp reserved for the text block, which renderAd subtracts from the screen width
        // when sizing the media area.
        return DensityUtil.dp2px(getContext(), 120);
    }

    public void renderAd() {
        // Row height in pixels chosen by the substyle switch; it is also the height that aspect
        // ratios scale into widths.
        int style = 0;
        screenWidth = ScreenUtils2.getScreenWidth(CoreManager.getInstance().getContext());
        Bitmap bitmap = adData.getIconBitmap();


        int subType = adData.getADParam().getSubstyle();
        // Space reserved for the icon column, subtracted from the media budget for every substyle
        // except 4.
        int defaultIconWidth =  DensityUtil.dp2px(getContext(), 80);
        int defaulLargeIconWidth =  DensityUtil.dp2px(getContext(), 100);

        Logger.d("MixNativeBannerView", "subType:" + subType);
        String buttonTxt;
        Logger.d("MixNativeBannerView", "btn txt:"+ adData.getButtonText());

        // TextUtils.isEmpty treats null as empty, so a missing button text also falls back to the
        // fixed label.
        if(!TextUtils.isEmpty(adData.getButtonText())){
            buttonTxt = adData.getButtonText();
        }else {
            buttonTxt = "立即查看";
        }
        // Substyles 1 to 4 give rows of 80, 100, 120 and 150dp. Any other value, including 0,
        // gives a 50dp row with single-line title and description. Only substyle 4 uses the large
        // call-to-action view.
        switch (subType){
            case 1:
                ctaTextLarge.setVisibility(GONE);
                ctaText.setVisibility(VISIBLE);
                ctaText.setText(buttonTxt);

                descriptionView.setLines(2);
                int width = DensityUtil.dp2px(getContext(), 80);
                style = width;
                rootContainer.setLayoutParams(new FrameLayout.LayoutParams(-1,width));
                break;
            case 2:
                ctaTextLarge.setVisibility(GONE);
                ctaText.setVisibility(VISIBLE);
                ctaText.setText(buttonTxt);

                descriptionView.setLines(2);
                style = DensityUtil.dp2px(getContext(), 100);
                rootContainer.setLayoutParams(new FrameLayout.LayoutParams(-1,style));
                break;
            case 3:
                ctaTextLarge.setVisibility(GONE);
                ctaText.setVisibility(VISIBLE);
                ctaText.setText(buttonTxt);
                style = DensityUtil.dp2px(getContext(), 120);
                descriptionView.setLines(3);
                rootContainer.setLayoutParams(new FrameLayout.LayoutParams(-1,style));
                break;
            case 4:
                ctaTextLarge.setVisibility(VISIBLE);
                ctaText.setVisibility(GONE);
                ctaTextLarge.setText(buttonTxt);
                descriptionView.setLines(3);
                style = DensityUtil.dp2px(getContext(), 150);
                rootContainer.setLayoutParams(new FrameLayout.LayoutParams(-1,style));
                break;
            default:
                ctaTextLarge.setVisibility(GONE);
                ctaText.setVisibility(VISIBLE);
                ctaText.setText(buttonTxt);

                titleView.setLines(1);
                descriptionView.setLines(1);
                style = DensityUtil.dp2px(getContext(), 50);
                rootContainer.setLayoutParams(new FrameLayout.LayoutParams(-1,style));
                break;
        }

        if (!TextUtils.isEmpty(adData.getTitle())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(adData.getTitle());
        } else {
            titleView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(adData.getBody())) {
            bodyView.setVisibility(VISIBLE);
            bodyView.setText(adData.getBody());
        } else {
            bodyView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(adData.getDesc())) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(adData.getDesc());
        } else {
            descriptionView.setVisibility(GONE);
        }


        // An empty title is made visible again with a fixed placeholder text, undoing the GONE
        // above, so the title view ends up visible in every case.
        if(TextUtils.isEmpty(adData.getTitle())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText("猜你喜欢");
        }

        View container = findViewById(ViewIds.infoContainer);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Substyle 4 lets the info block span the full width; the others wrap its content.
        if(subType == 4){
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        container.setLayoutParams(params);


        // Any exception in the media setup skips the rest of it, but the logo, click registration
        // and pulse animation below still run.
        try {
            mediaContainer.removeAllViews();
            View mediaView = adData.getMediaView();
            if (mediaView != null) {

                float proWidth = 1.7777777f;
                BigDecimal bd = new BigDecimal(proWidth);
                BigDecimal bd1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

                // For example, if style were 200px, proWidthVal is (int)(200 * 1.78) = 356.
                int proWidthVal = (int)(style * bd1.doubleValue());
                // With screenWidth 1080 and the 80dp and 120dp reserves at 160 and 240px, the
                // budget is 680px.
                int canvasWidth = screenWidth - defaultIconWidth - getTxtWidth();

                if(subType==4) {
                    canvasWidth = screenWidth - getTxtWidth();
                }

                // The media width is capped at the aspect width: in the example 680 > 356, so
                // canvasWidth becomes 356. When the budget is the smaller value, it is kept and
                // the call-to-action text drops to 10sp to save room.
                if(canvasWidth > proWidthVal) {
                    canvasWidth = proWidthVal;
                }else {
                    ctaText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(canvasWidth, -1);
                layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 4);
                mediaContainer.setLayoutParams(layoutParams);

                if (bitmap != null) {
                    iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iconImage.setImageBitmap(bitmap);
                    iconImage.setVisibility(VISIBLE);
                }else {
                    iconImage.setVisibility(GONE);
                }
                mediaContainer.setVisibility(VISIBLE);
                try{
                    // A View can have only one parent, and addView throws IllegalStateException
                    // otherwise, so the media view is first detached from any earlier container.
                    if(mediaView.getParent() != null){
                        ((ViewGroup)mediaView.getParent()).removeView(mediaView);
                    }
                    mediaContainer.addView(mediaView);
                }catch (Throwable t){
                    t.printStackTrace();
                }

            }else {
                if (bitmap != null) {
                    int imgW = bitmap.getWidth();
                    int imgH = bitmap.getHeight();

                    int canvasWidth = screenWidth - defaultIconWidth - getTxtWidth();
                    if(subType==4) {
                        canvasWidth = screenWidth - getTxtWidth();
                    }

                    // Without a media view, the icon bitmap's own ratio is used; a 1200x628 bitmap
                    // gives 1.9108, rounded to 1.91.
                    float proWidth = imgW/(float)imgH;
                    BigDecimal bd = new BigDecimal(proWidth);
                    BigDecimal bd1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

                    int proWidthVal = (int)(style * bd1.doubleValue());

                    if(canvasWidth > proWidthVal) {
                        canvasWidth = proWidthVal;
                    }else {
                        ctaText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                    }
                    ImageView img = new ImageView(getContext());
                    img.setImageBitmap(adData.getIconBitmap());
                    img.setId(ViewIds.mediaImage);

                    //主图,动态布局
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(canvasWidth, -1);
                    relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mediaContainer.setLayoutParams(relativeParams);

                    mediaContainer.addView(img);
                    mediaContainer.setVisibility(View.VISIBLE);

                    // Portrait bitmaps, narrower than tall, are also shown in iconImage. Its width
                    // is the larger of the row height and iconContainer's minimum width, and it
                    // shows a mutable RGB_565 copy. Landscape or square bitmaps hide iconImage.
                    if(imgW < imgH) {
                        ViewGroup.LayoutParams paramsV = iconImage.getLayoutParams();
                        int iconContainerW = iconContainer.getMinimumWidth();
                        paramsV.width = style >iconContainerW? style : iconContainerW;
                        iconImage.setLayoutParams(paramsV);
                        iconImage.setVisibility(VISIBLE);
                        cachedBitmap = adData.getIconBitmap().copy(Bitmap.Config.RGB_565, true);
                        iconImage.setImageBitmap(cachedBitmap);
                        bannerImage.setVisibility(VISIBLE);
                    }else{

                        iconImage.setVisibility(GONE);
                    }

                }else{

                    // With no bitmap at all, the placeholder width is the row height for substyles
                    // 0 and 1 and a fixed 80dp otherwise, until the icon loads.
                    int width = (subType == 0 || subType == 1) ? style : DensityUtil.dp2px(getContext(), 80);
                    ImageView img = new ImageView(getContext());
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width, -1);
                    relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mediaContainer.setLayoutParams(relativeParams);
                    mediaContainer.addView(img);
                    if(adData.getIconUrl() != null){
                        // Copied into a final local so the anonymous callback can size iconImage
                        // with the row height.
                        final int iconWidth = style;
                        ImageLoaderHolder.getInstance().loadImageWithMode(
                                getContext(),
                                adData.getIconUrl(),
                                0,
                                new ImageLoadCallback() {
                                    @Override
                                    public void onLoadSuccess(String url, Bitmap bitmap) {
                                        mediaContainer.setVisibility(VISIBLE);
                                        // When the ad data already holds an icon bitmap that
                                        // differs from the loaded one, a copy of that held bitmap
                                        // is shown instead of the download.
                                        if (adData.getIconBitmap() != null &&
                                                bitmap != adData.getIconBitmap()) {
                                            adBitmap = adData.getIconBitmap().copy(Bitmap.Config.RGB_565, true);
                                        } else {
                                            adBitmap = bitmap;
                                        }

                                        img.setImageBitmap(adBitmap);

                                        ViewGroup.LayoutParams paramsV = iconImage.getLayoutParams();
                                        int iconContainerW = iconContainer.getMinimumWidth();
                                        paramsV.width = iconWidth >iconContainerW? iconWidth : iconContainerW;

                                        iconImage.setLayoutParams(paramsV);
                                        iconImage.setVisibility(VISIBLE);
                                        // A second copy goes to iconImage, so cachedBitmap never
                                        // shares pixels with the image in the media container.
                                        cachedBitmap = adBitmap.copy(Bitmap.Config.RGB_565, true);
                                        iconImage.setImageBitmap(cachedBitmap);
                                        bannerImage.setVisibility(VISIBLE);
                                    }

                                    @Override
                                    public void onLoadFailed(String url, String errorMsg) {
                                        // A failed load hides both the media area and the icon
                                        // image, leaving the text-only layout.
                                        mediaContainer.setVisibility(GONE);
                                        iconImage.setVisibility(GONE);
                                    }
                                }
                        );
                    }else {
                        // Neither a bitmap nor an icon URL exists, so both image areas are hidden.
                        Logger.w("MixNativeBannerView", "新样式banner没有icon");
                        mediaContainer.setVisibility(GONE);
                        iconImage.setVisibility(GONE);
                    }

                }

            }
        }catch (Exception e){
        }

        // The logo is set only when both the bitmap and its view exist; otherwise the layout's
        // default stays.
        if (adData.getLogoBitmap() != null && logoView != null) {
            logoView.setImageBitmap(adData.getLogoBitmap());
        }
        // The visible call-to-action view, chosen the same way as for the pulse below, and the
        // whole banner both count as click targets.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(subType==4?ctaTextLarge:ctaText);
        clickViews.add(this);

        // The cast requires this view's layout params to be FrameLayout.LayoutParams and throws
        // ClassCastException for any other type.
        adData.registerView(this, clickViews, (FrameLayout.LayoutParams) getLayoutParams());

        startPulseAnimation(subType==4?ctaTextLarge:ctaText);
        // Sizes can be read only after layout, so this listener waits for the first pre-draw pass
        // where mediaContainer has a width. It then grows iconImage to at least the container's
        // width and height.
        mediaContainer.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (mediaContainer.getWidth()>0){
                            mediaContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                            ViewGroup.LayoutParams layoutParams = iconImage.getLayoutParams();
                            if (layoutParams.width<mediaContainer.getWidth()){
                                layoutParams.width = mediaContainer.getWidth();
                            }
                            if (layoutParams.height<mediaContainer.getHeight()){
                                layoutParams.height = mediaContainer.getHeight();
                            }
                            iconImage.setLayoutParams(layoutParams);
                            // Returning false cancels the pass where the listener removes itself,
                            // so the resized layout is drawn on the next pass.
                            return false;
                        }

                        // Passes before the container has a size draw normally.
                        return true;

                    }
                }
        );
    }

    @Override
    public void release(){
        super.release();
        // Nulling after recycle makes a second release call skip the already recycled bitmap.
        if(cachedBitmap != null && !cachedBitmap.isRecycled()){
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void loadAd(ADParam params, AdContainer callback) {
        // The listener must be taken from the ad data before renderAd registers the views and
        // starts the banner.
        this.adListener = adData.getMediaListener();
        renderAd();
        // Closing the banner only calls release, which frees the cached bitmap after the
        // superclass release.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });

        // The show is reported to the request parameters, the view is handed to the container
        // under the "banner" key, and then the ad's own parameters are marked as opened, in that
        // order.
        params.onADShow();
        callback.addADView(this, "banner");
        adData.getADParam().openSuccess();
    }

    @Override
    public void initViews() {

        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(LayoutRes.mixNativeBanner, this, true);
        titleView = findViewById(ViewIds.title);
        descriptionView = findViewById(ViewIds.description);
        ctaText = findViewById(ViewIds.ctaText);
        ctaTextLarge = findViewById(ViewIds.ctaTextLarge);
        bodyView = findViewById(ViewIds.body);

        logoView = findViewById(ViewIds.logo);
        closeButton = findViewById(ViewIds.closeButton);

        iconImage = findViewById(ViewIds.iconImage);
        bannerImage = findViewById(ViewIds.bannerImage);
        iconContainer = findViewById(ViewIds.iconContainer);
        mediaContainer = findViewById(ViewIds.mediaContainer);
        rootContainer = findViewById(ViewIds.rootContainer);

        // Setting any click listener, even a no-op one, makes the banner root clickable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
    }
}
