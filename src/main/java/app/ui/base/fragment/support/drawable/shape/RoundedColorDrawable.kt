/*
 * Fills its bounds with one color through an anti-aliased Paint, drawing a rounded rectangle whose
 * corner radius can change at any time. Alpha and color filter are applied to that same Paint, so
 * they affect the next draw.
 */
package app.ui.base.fragment.support.drawable.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A drawable filled with [color], its corners rounded by [cornerRadius] pixels. */
class RoundedColorDrawable(context: Context?, color: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    var cornerRadius: Int = 0
        set(value) {
            field = value
            // Requests a redraw so a new radius shows without further invalidation.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // Recomputed from the current bounds on every draw, so the shape follows resizes. A radius
        // of 0 draws square corners.
        rect.set(bounds)
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
