/*
 * Builds Glide request options with the placeholder and, only when asked, circle cropping, then
 * loads the url into the view.
 */
package app.base.ui.common.ext.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Loads an image url into the view, cropped to a circle when [circle], with [placeholder] meanwhile. */
fun ImageView.load(url: String, circle: Boolean, placeholder: Drawable?) {
    var options = RequestOptions().placeholder(placeholder)
    if (circle) options = options.circleCrop()
    Glide.with(this).load(url).apply(options).into(this)
}
