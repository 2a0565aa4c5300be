// Stands in for the ad SDK's ImageLoaderHolder (not served): loads an image URL into a bitmap
// with Glide and calls back on the main thread. Only the members the code calls.
package com.adsdk.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoaderHolder {
    private static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    public interface ImageLoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFailed(String url, String error);
    }

    public static ImageLoaderHolder getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageLoadCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onLoadSuccess(url, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed(url, "load failed");
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** The stand-in loads every mode the same way. */
    public void loadImageWithMode(Context context, String url, int mode, ImageLoadCallback callback) {
        loadImage(context, url, callback);
    }
}
