/*
 * Builds a new GradientDrawable on each call, so changing one view's background leaves the others
 * alone. GradientDrawable's default shape is a rectangle.
 */
package base.common.core.kit.base.view.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Plain shape backgrounds.
 */
object ShapeDrawables {

    /** A rectangle filled with [color] whose corners are rounded by [radius] pixels. */
    fun roundRect(color: Int, radius: Float): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = radius
        return drawable
    }
}
