/*
 * Collects the options for one Glide load and passes them on to Glide. Each option method updates
 * the wrapped RequestBuilder and returns this builder, so calls chain. into ends the chain by
 * starting the load, and the style and prepare calls change nothing.
 */
package app.imaging.request

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.ViewTarget

/** One image request: the options set on it, then [into] a view. Each option goes to Glide's [RequestBuilder]. */
class ImageRequestBuilder<T>(private var request: RequestBuilder<T>) {

    /** Loads the picture at [width] x [height] pixels. */
    fun resize(width: Int, height: Int): ImageRequestBuilder<T> = apply { request = request.override(width, height) }

    /**
     * The drawable resource the view shows while the picture loads.
     */
    fun placeholder(resId: Int): ImageRequestBuilder<T> = apply { request = request.placeholder(resId) }

    /**
     * The drawable resource the view shows when the load fails.
     */
    fun error(resId: Int): ImageRequestBuilder<T> = apply { request = request.error(resId) }

    /** The style of a loaded picture: Glide's own, scaled as the view's scale type says. */
    fun applyStyle(): ImageRequestBuilder<T> = this

    /** The style of a picture whose failures show the error drawable: Glide's own as well. */
    fun applyErrorStyle(): ImageRequestBuilder<T> = this

    /** Nothing more to set up before the request starts. */
    fun prepare(): ImageRequestBuilder<T> = this

    /** Starts the request, showing the picture in [view]. */
    fun into(view: ImageView): ViewTarget<ImageView, T> = request.into(view)
}
