/*
 * Renders a native message ad in one of three substyle layouts, with a media area, title,
 * subtitle, action button and a close view revealed after a delay. initView inflates the layout,
 * fills the media from a ready view, a cached bitmap or a download, and sets texts and
 * download-state labels. It then hands the root to nativeData together with the clickable views.
 * showAd stores the requested size and margins but displays only once canShow is true. setImage
 * sets canShow and replays showAd if it was already requested, so either order of image arrival
 * and show request ends in one display. Failures are reported through callback.openFail with a
 * code.
 */
package ad.nativeicon.view.msg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.RatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.attr.map.DensityUtil;
import com.adsdk.common.util.image.ImageLoaderHolder;
import com.adsdk.common.util.image.ImageLoaderHolder.ImageLoadCallback;
import sdk.base.common.support.utils.Logger;
import ad.nativeicon.sdk.core.res.DrawableRes;
import ad.nativeicon.sdk.core.res.LayoutRes;
import ad.nativeicon.sdk.core.res.ViewIds;
import ad.nativeicon.view.manager.CurrentActivityHolder;

/**
 * NewNativeMsgView
 */
public class NewNativeMsgView extends NativeAdView {

    /**
     * Set in initView from the substyle. Stays 0 when the substyle has no layout.
     */
    public int layoutId;

    /**
     * Inflated in initView. It, and the views found in it, stay null until then.
     */
    public View rootView;
    /**
     * Tapping it calls closeAd.
     */
    public ImageView clickView;
    /**
     * Holds either the RGB_565 copy made in setImage or the background downloaded in setMediaBG.
     * closeAd releases it.
     */
    public Bitmap bgBitmap;
    public RatioFrameLayout ratioLayout;
    public TextView subTitleView;
    public TextView buttonView;

    /**
     * Remembered by showAd so setImage can replay the same show once the image is ready.
     */
    public int leftMargin;
    public int topMargin;
    public int adSize;
    public int size;

    /**
     * canShow means the media views are in place, and showed means a show was requested. showAd
     * displays only when both hold.
     */
    public boolean canShow;
    public boolean showed;
    /**
     * Read from callback in initView. Only 4, 5 and 6 lead to a layout.
     */
    public int substyle;

    public NewNativeMsgView(Context context, NativeAdOptions options) {
        super(context, options);
    }

    /**
     * Adds the ad-source logo at the bottom-right of the media area. It uses the bitmap from
     * nativeData when present and falls back to the bundled logo drawable.
     */
    private void setGGLogo(FrameLayout layout) {
        // The logo is 30 by 15 dp and pinned to the bottom-right corner.
        ImageView logo = new ImageView(context);
        if (nativeData.o0Ooo0oO() != null){
            logo.setImageBitmap(nativeData.o0Ooo0oO());
        } else {
            logo.setImageResource(DrawableRes.logo);
        }
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 15));
        fl.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        logo.setId(ViewIds.ggLogoId);
        layout.addView(logo, fl);
        // The optional label uses the same bottom-right gravity. Its 35dp right margin is the
        // logo's 30dp width plus a 5dp gap, so it sits just left of the logo instead of
        // overlapping it.
        if (!TextUtils.isEmpty(nativeData.Ooo0Oo0())) {
            TextView logoText = new TextView(context);
            logoText.setId(ViewIds.ggLogoTextId);
            logoText.setBackgroundColor(Color.parseColor("#80000000"));
            logoText.setText(nativeData.Ooo0Oo0());
            logoText.setPadding(DensityUtil.dp2px(context, 5), 0, DensityUtil.dp2px(context, 5), 0);
            logoText.setGravity(Gravity.CENTER);
            logoText.setTextColor(Color.WHITE);
            // setTextSize with a bare number uses sp.
            logoText.setTextSize(10);
            logoText.setText(nativeData.Ooo0Oo0());
            FrameLayout.LayoutParams tv = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tv.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            tv.rightMargin = DensityUtil.dp2px(context, 35);
            layout.addView(logoText, tv);
        }
    }

    /**
     * With a null bitmap this returns a semi-transparent placeholder, so the slot is never blank
     * while a download is pending.
     */
    public final ImageView createBgImage(Context context, Bitmap bgBitmap) {
        ImageView bgImg = new ImageView(context);
        // CENTER_CROP fills the whole slot and crops whatever exceeds it.
        bgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImg.setTag("bgImage");
        if (bgBitmap != null) {
            bgImg.setImageBitmap(bgBitmap);
        } else {
            bgImg.setBackgroundColor(Color.parseColor("#80000000"));
        }
        return bgImg;
    }

    public final void loadImage(String url, ImageLoadCallback callback) {
        // The result arrives through the callback, not as a return value, so callers continue in
        // onLoadSuccess or onLoadFailed.
        ImageLoaderHolder.getInstance().loadImage(context, url, callback);
    }

    /**
     * A negative xdelay falls back to 1000 ms. Zero is kept and makes the close view appear at
     * once.
     */
    public final int getDelay(ADParam callback) {
        // Examples: -1 gives 1000 ms, 0 stays 0, and 2500 stays 2500.
        int delay = callback.getIntValue("xdelay");
        if (delay < 0) {
            delay = 1000;
        }
        return delay;
    }

    /**
     * Both this method and setImage can trigger showing. The showed flag records that a show was
     * requested. If the image is not ready yet (canShow false), nothing is displayed, and setImage
     * calls back in here with the stored values once the bitmap arrives.
     */
    public void showAd(final ADParam callback, final int adSize, int size, int leftMargin, int topMargin) {
        // showed is set before canShow is checked, so a show requested too early is remembered for
        // setImage.
        showed = true;
        this.callback = callback;
        this.adSize = adSize;
        this.size = adSize;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        Logger.d("NewNativeMsgView", "showAd -- doShowed:" + showed + " -- canShow:" + canShow);
        if (canShow) {
            // The view is only ever added to a parent elsewhere. Returning here avoids a second
            // show while it is still attached.
            if (getParent() != null) {
                Logger.w("NewNativeMsgView", "不知道从哪里来的parent：" + this);
                return;
            }
            // The ad is a square of adSize pixels placed by the two margins. Example: adSize 600
            // with left 40 and top 100 gives a 600 by 600 view at x 40, y 100.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adSize, adSize);
            layoutParams.topMargin = this.topMargin;
            layoutParams.leftMargin = this.leftMargin;
            setLayoutParams(layoutParams);

            // Button sizing depends on the substyle. Example for substyle 4 with adSize 700: width
            // = 3*700/7 = 300 and height = 4*300/9 = 133. For substyle 5 with adSize 600, only the
            // height changes, to 600/6 = 100.
            ViewGroup.LayoutParams buttonParams = buttonView.getLayoutParams();

            // The layout's own values are the starting point, so any size left unchanged by a
            // branch keeps its XML value.
            int mwidth = buttonParams.width;
            int mheight = buttonParams.height;
            if (substyle == 4) {
                mwidth = 3 * adSize / 7;
                mheight = 4 * mwidth / 9;
            } else if (substyle == 5) {
                mheight = adSize / 6;
            } else if (substyle == 6) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ratioLayout.getLayoutParams();
                // this.size was just set from adSize, so with adSize 600 the media container's top
                // margin is 30 px.
                layoutParams1.topMargin = this.size / 20;
                ratioLayout.setLayoutParams(layoutParams1);
                mwidth = 3 * this.adSize / 7;
                mheight = 4 * mwidth / 9;
            }
            // The height is only ever reduced here, never enlarged beyond the layout value. The
            // width is always overwritten.
            if (buttonParams.height > mheight) {
                // Example: a layout height of 150 with mheight 133 becomes 133, while 100 stays
                // 100. WRAP_CONTENT and MATCH_PARENT are negative, so they are never reduced.
                buttonParams.height = mheight;
            }
            buttonParams.width = mwidth;
            // Text size is two fifths of the button height, converted to sp. Only the button is
            // capped at 18. The subtitle uses the uncapped value and the title uses it plus 5.
            float txtSize = DensityUtil.px2sp(context, buttonParams.height * 2 / 5);
            float txtTile = txtSize;
            if (txtSize > 18) {
                txtSize = 18;
            }
            buttonView.setTextSize(txtSize);
            buttonView.setLayoutParams(buttonParams);
            subTitleView.setTextSize(txtTile);

            // The title view is optional in the layouts, so it is looked up and null-checked
            // instead of being kept in a field.
            TextView titleView = rootView.findViewById(ViewIds.titleId);
            if (titleView != null) {
                titleView.setTextSize(txtTile + 5);
            }
            // The close view stays INVISIBLE from initView until this delay passes, so it cannot
            // be tapped right away.
            int delay = getDelay(callback);
            if (delay > 0) {
                // The no-argument Handler binds to the calling thread's Looper, so showAd must run
                // on a thread that has one, normally the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickView.setVisibility(VISIBLE);
                    }
                }, delay);
            } else {
                clickView.setVisibility(VISIBLE);
            }
            // callback and this.callback are the same object here, so it receives onADShow and
            // then openSuccess.
            callback.onADShow();
            this.callback.openSuccess();
            // Registration happens only after a successful show, never on the early returns above.
            CurrentActivityHolder.getInstance().register(this, "msg");
        }
    }


    @Override
    public void closeAd() {
        Logger.w("NewNativeMsgView", "closeAd：" + this);
        // The parent class closes the ad first, and only then is the background bitmap released.
        super.closeAd();
        // bgBitmap is released when the ad closes. The isRecycled check keeps a repeated close
        // from recycling it twice.
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    /**
     * A null bitmap ends the flow with error -13 and leaves canShow false, so a pending showAd
     * stays suppressed.
     */
    public final void setImage(final RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap == null) {
            Logger.d("NewNativeMsgView", "load img failed: bitmap is null");
            canShow = false;
            callback.openFail("-13", "");
            return;
        }
        // The main image gets the fixed imageId so the layout's views can be found by id.
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        imageView.setId(ViewIds.imageId);

        // Examples: a 120 by 300 bitmap is shown at 120 by 300 px, centered, while a 400 by 300
        // bitmap fills the container.
        int mwidth = bitmap.getWidth();
        int mheight = bitmap.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Images smaller than 150 px in either dimension keep their own pixel size, centered.
        // Larger ones fill the container.
        if (mwidth < 150 || mheight < 150) {
            layoutParams.width = mwidth;
            layoutParams.height = mheight;
        }
        Logger.d("NewNativeMsgView", "substyle=" + substyle + " -- Ratio=" + container.getRatio());

        // The background gets its own RGB_565 mutable copy. Recycling bgBitmap in closeAd then
        // does not touch the bitmap passed in here.
        Bitmap bmpCopy = bitmap.copy(Bitmap.Config.RGB_565, true);
        bgBitmap = bmpCopy;
        // The background and shadow must be added before the main image. FrameLayout draws
        // children in the order they were added, so this keeps them underneath.
        setMediaBG(container, bgBitmap);

        container.addView(imageView, layoutParams);
        // The logo is added last, so it draws over the main image.
        setGGLogo(container);
        // canShow becomes true only after the views are in place, so a re-entrant showAd finds
        // them ready.
        canShow = true;
        Logger.d("NewNativeMsgView", "setImageToView -- showAd -- doShowed:" + showed + " -- canShow:" + canShow);
        if (showed) {
            // showAd receives the values stored by the earlier call, and now takes its display
            // branch because canShow was set just above.
            showAd(callback, adSize, size, leftMargin, topMargin);
        }
    }

    @Override
    public void initView() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // callback is read before anything else, so it must be set before initView runs.
        substyle = callback.getSubstyle();
        // Only substyles 4, 5 and 6 have layouts. Any other value reports -19 and returns before
        // inflation, which leaves rootView and the child views null.
        switch (substyle) {
            case 4:
                layoutId = LayoutRes.layoutSubstyle4;
                break;
            case 5:
                layoutId = LayoutRes.layoutSubstyle5;
                break;
            case 6:
                layoutId = LayoutRes.layoutSubstyle6;
                break;
            default:
                // Reported with code -19.
                callback.openFail("-19", "substyle does not conform to the", "", "");
                return;
        }

        // Collects the views handed to nativeData as clickable: the clickable area, the ready-made
        // ad view if any, and the button if present.
        final List<View> clicks = new ArrayList<>();
        // Inflating with a null parent leaves rootView without layout params until it is added
        // below with mPar.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        clickView = rootView.findViewById(ViewIds.clickViewId);
        ratioLayout = rootView.findViewById(ViewIds.mediaContainerId);
        subTitleView = rootView.findViewById(ViewIds.subTitleId);
        buttonView = rootView.findViewById(ViewIds.buttonId);
        ratioLayout.setScreenOrientation(1);
        clicks.add(rootView.findViewById(ViewIds.clickableId));

        // When the native data provides its own view, it is usable immediately and no image
        // download is needed.
        View adView = nativeData.O0oOOOO();
        if (adView != null) {
            canShow = true;
            // A view can have only one parent. It is detached first because adding an attached
            // view would throw.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            // The cached bitmap may be null. setMediaBG then loads the background from the image
            // URL instead.
            setMediaBG(ratioLayout, nativeData.oOOooooO());
            ratioLayout.addView(adView, layoutParams);
            setGGLogo(ratioLayout);
            clicks.add(adView);
        } else {
            // On this path canShow becomes true only through setImage, either now from the cached
            // bitmap or later from the download.
            final String imgUrl = getImageUrl();
            // An already cached bitmap is used directly. Otherwise the bitmap is downloaded once
            // and stored back on nativeData for later reuse.
            if (nativeData.oOOooooO() != null) {
                setImage(ratioLayout, nativeData.oOOooooO());
            } else {
                if (!TextUtils.isEmpty(imgUrl)) {
                    loadImage(imgUrl, new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            Logger.d("NewNativeMsgView", "load img Success url:" + url);
                            nativeData.oO0OoOOO(bitmap);
                            setImage(ratioLayout, bitmap);
                        }

                        @Override
                        public void onLoadFailed(String url, String msg) {
                            Logger.d("NewNativeMsgView", "load img failed: " + msg + " -- url:" + url);
                            // Failure reports -13 with the loader's message.
                            canShow = false;
                            callback.openFail("-13", msg, "", "");
                        }
                    });
                } else {
                    // There is neither a view, a bitmap nor a URL, so the ad fails with -12.
                    canShow = false;
                    callback.openFail("-12", "image url is null", "", "");
                }
            }
        }

        // Fixed default texts are used for the title and button. The subtitle defaults to empty.
        String titleStr = "猜你喜欢";
        String subTitleStr = "";
        String buttonStr = "点击查看";
        // Each text from nativeData replaces its default only when non-empty.
        if (!TextUtils.isEmpty(nativeData.oOooo0oO())) {
            titleStr = nativeData.oOooo0oO();
        }
        if (!TextUtils.isEmpty(nativeData.o0OoO())) {
            subTitleStr = nativeData.o0OoO();
        }
        if (!TextUtils.isEmpty(nativeData.O00O0000())) {
            buttonStr = nativeData.O00O0000();
        }
        TextView textTitle = rootView.findViewById(ViewIds.titleId);
        if (textTitle != null) {
            textTitle.setText(titleStr);
        }

        // When no subtitle is given, the subtitle view repeats the title.
        if (!TextUtils.isEmpty(subTitleStr) || !TextUtils.isEmpty(titleStr)) {
            if (TextUtils.isEmpty(subTitleStr)) {
                subTitleStr = titleStr;
            }
            if (subTitleView != null) {
                subTitleView.setVisibility(VISIBLE);
                subTitleView.setText(subTitleStr);
            }
        }
        // The button is clickable and labelled only when the layout has one.
        if (buttonView != null) {
            clicks.add(buttonView);
            buttonView.setText(buttonStr);
        }
        // This empty listener makes the container clickable. Taps on it are consumed and do not
        // reach views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //不做处理
            }
        });
        // The close view starts hidden and is revealed by showAd after getDelay.
        clickView.setVisibility(INVISIBLE);
        // The close view calls closeAd, which also releases bgBitmap.
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // These callbacks relabel the button as the download state changes. The error callback
        // restores the original button text.
        nativeData.o0000oO0(new NativeData.ooOo0OoO() {

            @Override
            public void Ooo0Oo0() {
                // The install and open labels replace the button text only when nativeData
                // supplies a button text of its own.
                if (!TextUtils.isEmpty(nativeData.O00O0000())) {
                    if (buttonView != null) {
                        buttonView.setText("点击安装");
                    }
                }
            }

            @Override
            public void o0Ooo0oO() {
                if (!TextUtils.isEmpty(nativeData.O00O0000())) {
                    if (buttonView != null) {
                        buttonView.setText("点击打开");
                    }
                }
            }

            @Override
            public void o00o0O0(int progress) {
                // The progress value is shown as-is in the button label. Example: 42 becomes the
                // label with 42%.
                if (buttonView != null) {
                    buttonView.setText("下载" + progress + "%");
                }
            }

            @Override
            public void ooOo0OoO(int state, String errorMsg) {
                // The error callback restores nativeData's button text, which is only present when
                // it is non-empty, and ignores state and errorMsg.
                if (!TextUtils.isEmpty(nativeData.O00O0000())) {
                    if (buttonView != null) {
                        buttonView.setText(nativeData.O00O0000());
                    }
                }
            }
        });
        // rootView fills this view and is then handed to nativeData together with the list of
        // clickable views.
        FrameLayout.LayoutParams mPar = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPar.gravity = Gravity.CENTER;
        addView(rootView, mPar);
        // After addView, rootView.getLayoutParams() is mPar, so nativeData receives the full-size
        // params.
        nativeData.oooO00OO((ViewGroup) rootView, clicks, rootView.getLayoutParams());
    }

    /**
     * A non-null bitmap is drawn immediately. Otherwise a placeholder is added and filled in
     * asynchronously from the image URL.
     */
    public final void setMediaBG(final RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            ImageView bgImg = createBgImage(context, bitmap);
            // -1 is MATCH_PARENT, so the background and shadow cover the container.
            FrameLayout.LayoutParams bgImgParams = new FrameLayout.LayoutParams(-1, -1);
            container.addView(bgImg, bgImgParams);

            // The shadow drawable is stretched over the background to dim it. It is added after
            // the background so it draws on top of it.
            ImageView bgImgBG = new ImageView(context);
            bgImgBG.setScaleType(ImageView.ScaleType.FIT_XY);
            bgImgBG.setImageResource(DrawableRes.shadow);
            FrameLayout.LayoutParams bgImgBgParams = new FrameLayout.LayoutParams(-1, -1);
            container.addView(bgImgBG, bgImgBgParams);
        } else {
            // Without a bitmap, the placeholder and shadow are added at once. This keeps their
            // place under the main image that setImage adds later, and the download only fills the
            // placeholder in.
            final String imgUrl = getImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                final ImageView bgView = createBgImage(context, null);
                FrameLayout.LayoutParams bgImgParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                bgImgParams.gravity = Gravity.CENTER;
                container.addView(bgView, bgImgParams);

                ImageView bgImgBG = new ImageView(context);
                bgImgBG.setScaleType(ImageView.ScaleType.FIT_XY);
                bgImgBG.setImageResource(DrawableRes.shadow);
                FrameLayout.LayoutParams bgImgBgParams = new FrameLayout.LayoutParams(-1, -1);
                container.addView(bgImgBG, bgImgBgParams);

                loadImage(imgUrl, new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // On a null result or a failure, the container background is set to the
                        // semi-transparent colour, and the placeholder keeps its own colour.
                        if (bitmap == null) {
                            Logger.d("NewNativeMsgView", "load bgimg failed: bitmap is null");
                            // The placeholder keeps its own colour. This additionally tints the
                            // whole container.
                            container.setBackgroundColor(Color.parseColor("#80000000"));
                            return;
                        }
                        Logger.d("NewNativeMsgView", "load bgimg Success");
                        // The downloaded bitmap becomes bgBitmap, so closeAd releases this one.
                        bgBitmap = bitmap;
                        bgView.setImageBitmap(bgBitmap);
                    }

                    @Override
                    public void onLoadFailed(String url, String msg) {
                        Logger.d("NewNativeMsgView", "load bgimg failed: " + msg);
                        container.setBackgroundColor(Color.parseColor("#80000000"));
                    }
                });
            } else {
                // Without a URL there is nothing to load, so only the background colour is
                // applied.
                container.setBackgroundColor(Color.parseColor("#80000000"));
            }
        }
        Logger.d("NewNativeMsgView", "setMediaBG end");
    }
}
