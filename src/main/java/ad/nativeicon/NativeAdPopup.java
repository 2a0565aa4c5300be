/*
 * Shows a native ad as a modal popup. bindAd fills the inflated views from NativeIconAdData,
 * starts asynchronous image loads, attaches any media view, then opens a Dialog that holds this
 * view. Image results arrive later through ImageLoaderHolder callbacks, which write to the same
 * view fields and read imageMissing, so the icon's placement depends on whether a main image
 * source was found first. The close button calls release, which cancels the dialog and notifies
 * the CloseListener. initViews must run before bindAd or setRootViewBg, since both use the views
 * it looks up.
 */
package ad.nativeicon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vimedia.ad.nat.NativeData;
import com.android.bbctsuwm.zictsapple.R;
import com.adsdk.common.util.image.ImageLoaderHolder;
import com.adsdk.common.util.image.ImageLoaderHolder.ImageLoadCallback;

public class NativeAdPopup extends NativeAdView {

    public TextView titleText;
    public TextView sourceText;
    public TextView descriptionText;
    public ImageView iconImageView;
    public ImageView mainImageView;
    public ImageView blurImageView;
    public ImageView backgroundImageView;
    /**
     * Holds the RGB_565 copy of the icon made when no main image exists; release clears the
     * reference.
     */
    public Bitmap blurredBitmap;
    public FrameLayout mediaContainer;
    public ImageView logoImageView;
    public ImageView closeButton;

    public View rootView;

    /**
     * Set by bindAd when the data has neither a main bitmap nor image URLs, and read later by the
     * icon callback, so it must be decided before the icon load starts.
     */
    public boolean imageMissing;

    public Dialog dialog;

    /**
     * Called from release, whether release came from the close button or from another caller.
     */
    public CloseListener closeListener;

    public NativeAdPopup(Context context) {
        super(context, null);
    }

    /**
     * Builds a new Dialog on each call and stores it in the dialog field; width and height go
     * straight into the layout params.
     */
    public final void showDialog(int width, int height) {
        FrameLayout.LayoutParams paramRl = new FrameLayout.LayoutParams(
                width, height);
        paramRl.gravity= Gravity.CENTER;
        dialog = new Dialog(this.getContext(), R.style.NativeAdDialog);
        // Back presses and outside touches don't dismiss it, so in the UI only the close button's
        // call to release closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // addContentView places this view centred in the dialog window at the given size; like any
        // addView, it throws if this view already has a parent.
        dialog.getWindow().addContentView(NativeAdPopup.this, paramRl);
        dialog.show();
    }

    /**
     * Runs the superclass cleanup first, then cancels the dialog and notifies the listener; the
     * listener runs even if no dialog was ever shown.
     */
    @Override
    public void release() {
        super.release();
        if (dialog != null) {
            dialog.cancel();
        }

        if (closeListener != null) {
            closeListener.onClose();
        }

        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.isRecycled();
            blurredBitmap = null;
        }
    }

    /**
     * Null title, description or source hide their view rather than showing empty text. For the
     * main image, a ready bitmap wins, then image URLs; with neither, imageMissing is set. The
     * method ends in showDialog, so binding also opens the popup.
     */
    public void bindAd(NativeIconAdData data, final int width, final int height) {
        this.data = data;
        adInfo = this.data.getAdInfo();

        if (this.data.getTitle() != null) {
            titleText.setText(this.data.getTitle());
        }else{
            titleText.setVisibility(View.GONE);
        }
        if (this.data.getDesc() != null) {
            descriptionText.setText(this.data.getDesc());
        }else{
            descriptionText.setVisibility(View.GONE);
        }
        if (this.data.getSource() != null) {
            sourceText.setText(this.data.getSource());
        }else{
            sourceText.setVisibility(View.GONE);
        }
        if (this.data.getMainImage() != null) {
            mainImageView.setImageBitmap(this.data.getMainImage());
        } else if(this.data.getImageUrls() != null) {
            // A single URL loads straight into mainImageView; failures are ignored, so the
            // layout's own content stays.
            if(this.data.getImageUrls().size() == 1) {
                ImageLoaderHolder.getInstance().loadImage(getContext(),this.data.getImageUrls().get(0), new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, final Bitmap bitmap) {
                        mainImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(String url, String error) {
                    }
                });
            } else {
                // Two or more URLs, and also an empty list, end up here. The horizontal row gets
                // one ImageView with weight 1 for each successful load, so with 3 loads each view
                // takes a third of the width. Views are added in the order the callbacks arrive.
                final LinearLayout container = new LinearLayout(getContext());
                container.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                for (String imageUrl : this.data.getImageUrls()) {
                    ImageLoaderHolder.getInstance().loadImage(getContext(), imageUrl , new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, final Bitmap bitmap) {
                            ImageView imageView = new ImageView(getContext());
                            imageView.setImageBitmap(bitmap);
                            container.addView(imageView, params);
                        }

                        @Override
                        public void onLoadFailed(String url, String error) {
                        }
                    });
                }
                // The row is attached before any image arrives, and the callbacks fill it in
                // later.
                mediaContainer.addView(container, new FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            imageMissing = true;
        }

        if (this.data.getIconUrl() != null) {
            // The mode argument depends on imageMissing, which has already been settled above for
            // this bind.
            ImageLoaderHolder.getInstance().loadImageWithMode(getContext(), this.data.getIconUrl(),
                    imageMissing?0:2, new ImageLoadCallback() {
                @Override
                public void onLoadSuccess(String url, final Bitmap bitmap) {
                    ImageView loadView;
                    // Without a main image the icon fills the image area over a copy shown behind it
                    if (imageMissing) {
                        iconImageView.setVisibility(View.GONE);
                        blurredBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                        blurImageView.setImageBitmap(blurredBitmap);
                        backgroundImageView.setVisibility(View.VISIBLE);
                        mainImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        loadView = mainImageView;
                    } else {
                        loadView = iconImageView;
                    }
                    loadView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(String url, String error) {
                    // A failed icon load hides the icon slot in both cases; when imageMissing is
                    // set, the main area keeps its current content.
                    iconImageView.setVisibility(View.GONE);
                }
            });
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        View adMediaView = this.data.getMediaView();
        if (adMediaView != null) {
            // A View can have only one parent, so the media view is detached from any earlier
            // container before it is added here.
            if(adMediaView.getParent()!=null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            mediaContainer.addView(adMediaView, new FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
            // Only the start-of-playback event is handled; the other callbacks are empty.
            this.data.setVideoListener(new NativeData.o0Ooo0oO() {
                @Override
                public void onProgressUpdate(long current, long duration) {
                }

                @Override
                public void onVideoLoad() {

                }

                @Override
                public void ooOo0OoO(int what, String extra) {

                }

                @Override
                public void onVideoAdStartPlay() {
                    // Hides the still main image once the video begins.
                    mainImageView.setVisibility(GONE);
                }

                @Override
                public void onVideoAdPaused() {

                }

                @Override
                public void onVideoAdContinuePlay() {

                }

                @Override
                public void onVideoAdComplete() {

                }
            });
        }
        // A null logo leaves the layout's own logo image in place.
        if (this.data.getLogoBitmap() != null) {
            logoImageView.setImageBitmap(this.data.getLogoBitmap());
        }
        showDialog(width, height);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The close button is wired when the view is attached, and a click closes the popup
        // through release.
        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                release();
            }});
    }

    @Override
    public void initViews() {
        super.initViews();
        // Inflates into this view with attachToRoot set to true, so the lookups below search the
        // inflated tree; an id missing from native_ad_popup leaves its field null.
        LayoutInflater.from(getContext()).inflate(R.layout.native_ad_popup, this, true);
        rootView = findViewById(R.id.root_view);
        iconImageView = findViewById(R.id.icon);
        titleText = findViewById(R.id.title);
        sourceText = findViewById(R.id.source);
        descriptionText = findViewById(R.id.desc);
        mainImageView = findViewById(R.id.image);
        blurImageView = findViewById(R.id.blur_image);
        backgroundImageView = findViewById(R.id.background_image);
        mediaContainer = findViewById(R.id.media_container);
        logoImageView = findViewById(R.id.logo);
        closeButton = findViewById(R.id.close);
    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        // Stores a single listener; a later call replaces it, and passing null stops notification.
        this.closeListener = listener;
    }

    public void setRootViewBg(int color) {
        // Needs rootView, which initViews sets, so this call must come after initViews.
        rootView.setBackgroundColor(color);
    }

    public interface CloseListener {
        void onClose();
    }
}
