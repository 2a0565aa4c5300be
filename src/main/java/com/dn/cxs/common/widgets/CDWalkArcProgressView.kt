/*
 * Draws a circular gauge as two arcs that share one Paint: a full-length track and, over it, a
 * progress arc whose length follows percentage, in a flat color or a vertical gradient. Styling is
 * read once from XML attributes. onMeasure makes the view square, onSizeChanged builds the
 * gradient, and draw sizes the stroke and arc rectangle from the width before painting.
 */
package com.dn.cxs.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.lib.base.common.WidgetColors
import app.lib.base.common.WidgetStyleable

class CDWalkArcProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var paint: Paint? = null
    /**
     * Read as 0 to 100: draw sweeps sweepAngle / 100 * percentage degrees, so 50 with the default
     * 240 gives 120. The setter invalidates so each change repaints.
     */
    var percentage = 0f
        set(value) {
            field = value
            invalidate()
        }
    private var gradient: LinearGradient? = null
    private var arcBounds: RectF? = null
    /**
     * Serves only as the default for strokeRatio, a divisor, not a pixel width.
     */
    private val strokeWidth = 8 //默认值

    /**
     * Degrees as Canvas.drawArc takes them, 0 at three o'clock and growing clockwise; 150 plus 240
     * ends at 30, leaving a 120-degree opening at the bottom.
     */
    private var startAngle = 150f
    private var sweepAngle = 240f
    private var trackColor = 0
    private var progressColor = 0
    /**
     * Divides half the width to give the stroke width in draw; it must be non-zero, as that
     * integer division throws on zero.
     */
    private var strokeRatio = 0
    private var useGradient = false
    private var gradientStartColor = 0
    private var gradientEndColor = 0

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, WidgetStyleable.WalkArcProgressView)
        startAngle = obtainStyledAttributes.getFloat(WidgetStyleable.startAngle, 150f)
        sweepAngle = obtainStyledAttributes.getFloat(WidgetStyleable.sweepAngle, 240f)
        trackColor = obtainStyledAttributes.getColor(
            WidgetStyleable.trackColor, ContextCompat.getColor(
                context, WidgetColors.arcTrack
            )
        )
        progressColor = obtainStyledAttributes.getColor(
            WidgetStyleable.progressColor, ContextCompat.getColor(
                context, WidgetColors.arcProgress
            )
        )
        strokeRatio = obtainStyledAttributes.getInt(WidgetStyleable.strokeRatio, strokeWidth)
        useGradient = obtainStyledAttributes.getBoolean(WidgetStyleable.useGradient, false)
        gradientStartColor = obtainStyledAttributes.getColor(
            WidgetStyleable.gradientStartColor, ContextCompat.getColor(
                context, WidgetColors.arcProgress
            )
        )
        gradientEndColor = obtainStyledAttributes.getColor(
            WidgetStyleable.gradientEndColor, ContextCompat.getColor(
                context, WidgetColors.arcProgress
            )
        )
        obtainStyledAttributes.recycle()

        paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint?.let {
            // Drawing the track
            val strokeWidth = width / 2 / strokeRatio
            //紧贴边缘的同时,要考虑到线宽,不能超出边缘
            it.shader = null
            // Integer division: a 200 px wide view with ratio 8 gives 200 / 2 / 8 = 12 px.
            it.strokeWidth = strokeWidth.toFloat()
            it.color = trackColor

            val sizeWidth = width / 2
            // Built once on the first draw and then reused; with width 200 and stroke 12 it is 6,
            // 6, 194, 194.
            if (arcBounds == null) {
                //不能直接画在边缘,会失去半个线宽,矩形的坐标,是外圆距边缘的距离
                arcBounds = RectF(
                    (0 + strokeWidth / 2).toFloat(),
                    (0 + strokeWidth / 2).toFloat(),
                    (sizeWidth * 2 - strokeWidth / 2).toFloat(),
                    (sizeWidth * 2 - strokeWidth / 2).toFloat(),
                )
            }
            // The track spans the whole sweep and is drawn first so the progress arc paints over
            // it.
            canvas.drawArc(
                arcBounds!!,
                startAngle,
                sweepAngle,
                false,
                it
            )

            // A shader overrides the paint color, so in gradient mode progressColor is unused; the
            // shader was cleared above so the track stays flat.
            if (useGradient) {
                it.shader = gradient
            } else {
                it.color = progressColor
            }


            // Drawing the progress
            canvas.drawArc(
                arcBounds!!,
                startAngle,
                sweepAngle / 100 * percentage,
                false,
                it
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is forced to the measured width so the square rectangle built from width fits.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs down the line x = width, so color depends only on y:
        // gradientStartColor at the top, gradientEndColor at the bottom.
        gradient = LinearGradient(
            width.toFloat(),
            0f,
            width.toFloat(),
            height.toFloat(),
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.MIRROR
        )
    }
}
