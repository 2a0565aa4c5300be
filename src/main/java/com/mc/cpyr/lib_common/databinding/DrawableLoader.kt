/*
 * Gathers a shape, a corner radius and either a solid colour or gradient colours in a builder,
 * then turns them into a new GradientDrawable on each build. The setters return nothing, so they
 * are called one by one, not chained.
 */
package com.mc.cpyr.lib_common.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/**
 * Builds a shape drawable for a view's background: the shape, a corner radius, and a solid colour
 * (a colour string) or a gradient (colour ints).
 */
object DrawableLoader {

    /**
     * LEFT_RIGHT is the only direction offered.
     */
    enum class GradientAngle(val orientation: GradientDrawable.Orientation) {
        LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT)
    }

    /** What a view's background is made from (the data bindings hand it to DrawableBinder). */
    interface DrawableSource {
        fun createDrawable(): Drawable
    }

    /**
     * JvmStatic lets Java and binding expressions call it as a static method.
     */
    @JvmStatic
    fun builder(shape: Shape): Builder = Builder(shape)

    class Builder(private val shape: Shape) : DrawableSource {
        private var radius = 0f
        private var solid: Int? = null
        private var angle = GradientAngle.LEFT_RIGHT
        private var colors: IntArray? = null

        fun radius(radius: Float) {
            this.radius = radius
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        fun color(color: String) {
            solid = Color.parseColor(color)
        }

        fun cornerRadius(value: Float) = radius(value)

        fun solidColor(value: String) = color(value)

        /** A gradient from [startColor] to [endColor], through [centerColor] unless it is -1 (none). */
        fun gradient(angle: GradientAngle, startColor: Int, endColor: Int, centerColor: Int) {
            this.angle = angle
            // Opaque white also has the int value -1, so it counts as no centre colour.
            colors = if (centerColor == -1) intArrayOf(startColor, endColor) else intArrayOf(startColor, centerColor, endColor)
        }

        /**
         * A gradient from [startColor] to [endColor] (colour strings), through [centerColor]; an
         * empty string names no colour, and fewer than two colours make no gradient.
         */
        fun hexGradient(angle: GradientAngle, startColor: String, endColor: String, centerColor: String) {
            // The order is start, centre, end; with the centre empty, start and end make a
            // two-stop gradient.
            val parsed = listOf(startColor, centerColor, endColor).filter { it.isNotEmpty() }.map { Color.parseColor(it) }
            // With fewer than two colours nothing changes, and any earlier gradient or solid
            // colour stays.
            if (parsed.size >= 2) {
                this.angle = angle
                colors = parsed.toIntArray()
            }
        }

        fun build(): Drawable = GradientDrawable().apply {
            shape = when (this@Builder.shape) {
                Shape.RECTANGLE -> GradientDrawable.RECTANGLE
            }
            cornerRadius = radius
            val gradientColors = colors
            // Gradient colours win once set; a later solid colour does not clear them.
            if (gradientColors != null) {
                orientation = angle.orientation
                setColors(gradientColors)
            } else {
                setColor(solid ?: Color.TRANSPARENT)
            }
        }

        override fun createDrawable(): Drawable = build()
    }
}
