/*
 * Wraps one DrawableLoader builder; colour and radius go into the current builder, and build turns
 * it into a drawable.
 */
package app.drawable.shape.builder

import android.graphics.drawable.Drawable
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader

/**
 * The setter form of [DrawableLoader.Builder] that a view's background is built with: the shape
 * first, then a solid colour (a colour string) and rounded corners.
 */
class ShapeBuilder {
    private var builder = DrawableLoader.builder(Shape.RECTANGLE)

    fun setShape(shape: Shape) {
        // Replaces the whole builder, so any colour or radius set before this call is lost.
        builder = DrawableLoader.builder(shape)
    }

    fun setColor(color: String) = builder.color(color)

    fun setCornerRadius(radius: Float) = builder.radius(radius)

    fun build(): Drawable = builder.build()
}
