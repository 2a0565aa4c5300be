/*
 * Two view extensions: a Glide load with a transformation, and visibility plus a pressed-state
 * background tint.
 */
package app.base.kit.ui.view.ext

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation

/** Loads [url] into this view through Glide, with [transform] and [placeholderRes] until it comes. */
fun ImageView.loadImage(url: String, transform: Transformation<Bitmap>, placeholderRes: Int) {
    // The placeholder also serves as the error image, so a failed load keeps showing it.
    Glide.with(this).load(url).transform(transform).placeholder(placeholderRes).error(placeholderRes).into(this)
}

/** Shows or hides this view, tinted [baseColor], and [pressedColor] while pressed. */
fun View.applyStyle(visible: Boolean, baseColor: Int, pressedColor: Int) {
    visibility = if (visible) View.VISIBLE else View.GONE
    // The first matching state set wins; the empty set matches any state, so it must come last as
    // the base color.
    backgroundTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
        intArrayOf(pressedColor, baseColor)
    )
}
