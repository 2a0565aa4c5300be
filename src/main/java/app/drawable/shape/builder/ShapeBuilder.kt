package app.drawable.shape.builder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/**
 * Builds a view's background: a shape with a solid colour (a colour string) and rounded corners.
 */
class ShapeBuilder {
    private var shape = Shape.RECTANGLE
    private var color = Color.TRANSPARENT
    private var radius = 0f

    fun setShape(shape: Shape) {
        this.shape = shape
    }

    fun setColor(color: String) {
        this.color = Color.parseColor(color)
    }

    fun setCornerRadius(radius: Float) {
        this.radius = radius
    }

    fun build(): Drawable = GradientDrawable().apply {
        shape = when (this@ShapeBuilder.shape) {
            Shape.RECTANGLE -> GradientDrawable.RECTANGLE
        }
        cornerRadius = radius
        setColor(color)
    }
}
