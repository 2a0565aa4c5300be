/*
 * Wraps Glide so callers build image requests through ImageLoader and ImageRequestBuilder. with
 * gets Glide's request manager for a context, and load starts a builder for one source.
 */
package app.imaging.request

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The image requests of one context (its page's lifecycle), made through Glide's [RequestManager]. */
class ImageLoader(private val requests: RequestManager) {

    /** A request for [source] (a URL, a file, a resource id, ...), loaded as a [Drawable]. */
    fun load(source: Any?): ImageRequestBuilder<Drawable> = ImageRequestBuilder(requests.load(source))

    companion object {
        @JvmStatic
        fun with(context: Context): ImageLoader = ImageLoader(Glide.with(context))
    }
}
