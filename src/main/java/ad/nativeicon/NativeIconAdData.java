/*
 * Holds the data for one native icon ad on top of NativeData. The setters fill inherited fields
 * such as title, description, button text, media view, icon URL, logo bitmap and image list. The
 * overridden accessors O00O0000, o0OoO, oOooo0oO and O0oOOOO return the button text, description,
 * title and media view. getData and setData carry one untyped object that no method here reads.
 */
package ad.nativeicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

import java.util.List;

public class NativeIconAdData extends NativeData {

    public NativeIconAdData(Context context, ADParam aDParam) {
        super(context,aDParam);
    }

    @Override
    public String O00O0000() {
        return mButtonText;
    }

    public ADParam getADParam() {
        return mADParam;
    }

    @Override
    public View O0oOOOO() {
        return mediaView;
    }

    public ooOo0OoO getDownloadListener() {
        return mDownloadListener;
    }

    public void setRegisterListener(Ooo0Oo0 mRegisterListener) {
        this.mRegisterListener = mRegisterListener;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public void setLogoBitmap(Bitmap mLogoBitmap) {
        this.mLogoBitmap = mLogoBitmap;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public String o0OoO() {
        return mDesc;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public o0Ooo0oO getMediaListener() {
        return mMediaListener;
    }

    /**
     * Stores any object as is, with no type check, so callers of getData must cast it back to what
     * they stored.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    /**
     * Appends to the inherited list rather than replacing it, so repeated calls pile up entries,
     * duplicates included.
     */
    public void addImages(List<String> imageUrls) {
        this.mImageList.addAll(imageUrls);
    }

    public void setButtonText(String text) {
        this.mButtonText = text;
    }

    @Override
    public String oOooo0oO() {
        return mTitle;
    }

    public void setRenderType(String type) {
        this.renderType = type;
    }
}
