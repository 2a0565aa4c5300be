/*
 * Collects shape, fill and corner radius, then build makes a new GradientDrawable from them; the
 * defaults give a transparent rectangle with square corners.
 */
package app.drawable.dsl.builder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/**
 * Builds a shape drawable: the shape, a solid colour given as a colour string and the corner radius.
 */
class ShapeDrawableBuilder {

    var shape: Shape = Shape.RECTANGLE

    private var solidColor: Int = Color.TRANSPARENT
    private var cornerRadius: Float = 0f

    fun setSolidColor(color: String) {
        // Color.parseColor throws IllegalArgumentException on an unknown string, leaving the
        // previous colour.
        solidColor = Color.parseColor(color)
    }

    fun applyCorner(radius: Float) {
        cornerRadius = radius
    }

    fun build(): Drawable = GradientDrawable().apply {
        shape = when (this@ShapeDrawableBuilder.shape) {
            Shape.RECTANGLE -> GradientDrawable.RECTANGLE
        }
        setColor(solidColor)
        // this@ is needed because inside apply, cornerRadius alone names the drawable's own
        // property.
        cornerRadius = this@ShapeDrawableBuilder.cornerRadius
    }
}
