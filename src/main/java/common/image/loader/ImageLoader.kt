/*
 * Glide loads the model into the view and ties the request to the lifecycle of the page that holds
 * the view.
 */
package common.image.loader

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image (a resource id, a URL or anything Glide takes) into an [ImageView].
 */
object ImageLoader {

    fun load(view: ImageView, model: Any?) {
        Glide.with(view).load(model).into(view)
    }
}
