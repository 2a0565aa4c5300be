/*
 * Implements ImageLoaderApi on top of ImageLoader. Both public loads build one request for the
 * target view's context, apply size and placeholder options, choose a style, then prepare and
 * start the request through loadInto. They differ only in calling applyStyle versus
 * applyErrorStyle. Both return true unconditionally, even before the image arrives.
 */
package app.image.loader2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoaderApi
import app.imaging.request.ImageLoader
import app.imaging.request.ImageRequestBuilder

class ImageLoaderImpl : ImageLoaderApi {
    override fun load(
        target: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(target, source) { builder, _ ->
            applyOptions(builder, width, height, placeholderRes, errorRes)
            builder.applyStyle()
        }
        return true
    }

    override fun loadWithError(
        target: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(target, source) { builder, _ ->
            applyOptions(builder, width, height, placeholderRes, errorRes)
            builder.applyErrorStyle()
        }
        return true
    }

    fun loadInto(
        target: ImageView,
        source: Any,
        configure: (ImageRequestBuilder<Drawable>, ImageRequestBuilder<Drawable>) -> Unit
    ) {
        val builder = ImageLoader.with(target.context).load(source)
        // The same builder is passed as both arguments; the callers here ignore the second one.
        configure(builder, builder)
        builder.prepare()
        builder.into(target)
    }

    fun applyOptions(
        builder: ImageRequestBuilder<*>,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        // Resizes only when both sides are positive, e.g. 200 by 0 leaves sizing to the loader.
        if (width > 0 && height > 0) {
            builder.resize(width, height)
        }
        // A resource id of 0 means none was given, so the shared default image is used instead.
        if (placeholderRes != 0) {
            builder.placeholder(placeholderRes)
        } else {
            builder.placeholder(ImageDefaults.defaultImage)
        }
        if (errorRes != 0) {
            builder.error(errorRes)
        } else {
            builder.error(ImageDefaults.defaultImage)
        }
    }
}
