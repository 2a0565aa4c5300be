// Stands in for com.vimedia.ad.nat.NativeData of the vimedia ad SDK (not served): the data of one
// native ad. It carries no creative; its ad view is a plain grey placeholder saying "Ad".
// Registering views does nothing. Only the members the code calls (under the SDK's scrambled names,
// and the plain getters that the native ad templates call).
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADParam;

import java.util.ArrayList;
import java.util.List;

public class NativeData {

    /** Download progress listener. */
    public interface ooOo0OoO {
        void Ooo0Oo0();

        void o0Ooo0oO();

        void o00o0O0(int progress);

        void ooOo0OoO(int state, String errorMsg);
    }

    /** View registration listener. */
    public interface Ooo0Oo0 {
    }

    /** Video listener. */
    public interface o0Ooo0oO {
        void onProgressUpdate(long current, long duration);

        void onVideoLoad();

        void ooOo0OoO(int what, String extra);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();
    }

    private final Context context;
    private Bitmap mImageBitmap;

    protected ADParam mADParam;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mIconUrl;
    protected Bitmap mLogoBitmap;
    protected View mediaView;
    protected ooOo0OoO mDownloadListener;
    protected Ooo0Oo0 mRegisterListener;
    protected o0Ooo0oO mMediaListener;
    protected Object data;
    protected List<String> mImageList = new ArrayList<>();
    protected String renderType;

    public NativeData(Context context, ADParam param) {
        this.context = context;
        this.mADParam = param;
    }

    /** Title. */
    public String oOooo0oO() {
        return mTitle;
    }

    /** Description. */
    public String o0OoO() {
        return mDesc;
    }

    /** Button text. */
    public String O00O0000() {
        return mButtonText;
    }

    /** Image URLs, or null when there are none. */
    public List<String> o0OoO0OO() {
        return mImageList.isEmpty() ? null : mImageList;
    }

    /** Icon URL. */
    public String o0ooo000() {
        return mIconUrl;
    }

    /** Logo bitmap. */
    public Bitmap o0Ooo0oO() {
        return mLogoBitmap;
    }

    /** Render type. */
    public String o0000oo() {
        return renderType;
    }

    /** The ad view: a plain placeholder, made on first use. */
    public View O0oOOOO() {
        if (mediaView == null) {
            TextView placeholder = new TextView(context);
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            mediaView = placeholder;
        }
        return mediaView;
    }

    /** Image bitmap, once set. */
    public Bitmap oOOooooO() {
        return mImageBitmap;
    }

    public void oO0OoOOO(Bitmap bitmap) {
        mImageBitmap = bitmap;
    }

    /** Sets the download listener. */
    public void o0000oO0(ooOo0OoO listener) {
        mDownloadListener = listener;
    }

    /** Registers the ad's views. */
    public void ooOoOOo(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
    }

    /** The ad's tag text: this stand-in carries none. */
    public String Ooo0Oo0() {
        return null;
    }

    /** The unscrambled getters the ad templates call; each reads the same value as its scrambled form. */
    public String getTitle() {
        return oOooo0oO();
    }

    public String getDesc() {
        return o0OoO();
    }

    /** Body text: the stand-in's ads carry none. */
    public String getBody() {
        return null;
    }

    /** Source name: the stand-in's ads carry none. */
    public String getSource() {
        return null;
    }

    public String getButtonText() {
        return O00O0000();
    }

    public String getIconUrl() {
        return o0ooo000();
    }

    public List<String> getImageUrls() {
        return o0OoO0OO();
    }

    public Bitmap getLogoBitmap() {
        return o0Ooo0oO();
    }

    public View getMediaView() {
        return O0oOOOO();
    }

    public Bitmap getIconBitmap() {
        return oOOooooO();
    }

    public Bitmap getMainImage() {
        return oOOooooO();
    }

    public ADParam getAdInfo() {
        return mADParam;
    }

    public void setVideoListener(o0Ooo0oO listener) {
        mMediaListener = listener;
    }

    /** Registers the ad's views. */
    public void registerView(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        ooOoOOo(container, clickViews, params);
    }

    /** Registers the ad's views. */
    public void oooO00OO(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
    }
}
