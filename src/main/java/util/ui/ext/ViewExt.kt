/*
 * loadImage sets a background, so the drawable is stretched to the view's bounds. dp2px leaves the
 * conversion to DensityUtils.
 */
package util.ui.ext

import android.content.Context
import android.view.View
import core.util.display.DensityUtils

/** Shows the drawable [resId] as this view's image (its background). */
fun View.loadImage(resId: Int) {
    setBackgroundResource(resId)
}

/** [dp] density-independent pixels in whole pixels on this context's display. */
fun Context.dp2px(dp: Int): Int = DensityUtils.dp2px(this, dp)
