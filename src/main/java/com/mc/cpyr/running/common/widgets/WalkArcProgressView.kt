/*
 * Draws a configurable ring-style progress gauge: a full background arc and, over it, a progress
 * arc whose sweep is a share of the full sweep set by percentage. Angles, colours, stroke divisor
 * and the gradient option come from styled attributes in the constructor, with fallbacks.
 * onMeasure forces a square view, onSizeChanged builds the gradient shader, and draw reuses one
 * stroke Paint for both arcs, changing its colour or shader between the two calls. Assigning
 * percentage triggers a redraw.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.res.core.values.core.ColorRes
import app.res.core.values.core.StyleableAttrs

class WalkArcProgressView @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : View(context, attrs, defStyleAttr)  {

    private val defaultStrokeDivisor = 8
    private var startAngle = 150F
    private var sweepAngle = 240F

    private var arcColor = 0
    private var trackColor = 0
    private var strokeDivisor = 0

    private var useGradient = false
    private var gradientStartColor = 0
    private var gradientEndColor = 0

    private var progressGradient:LinearGradient?=null

    private var paint: Paint? = null

    private var arcBounds: RectF? = null

    init {
        val attributesArray = context.obtainStyledAttributes(attrs,
            StyleableAttrs.WalkArcProgressView
        )

        startAngle = attributesArray.getFloat(StyleableAttrs.startAngleAttr, startAngle)
        sweepAngle = attributesArray.getFloat(StyleableAttrs.sweepAngleAttr, sweepAngle)

        arcColor = attributesArray.getColor(StyleableAttrs.arcColorAttr, ContextCompat.getColor(context, ColorRes.defaultArc))
        trackColor = attributesArray.getColor(StyleableAttrs.trackColorAttr, ContextCompat.getColor(context, ColorRes.defaultTrack))

        // Stroke width is the radius divided by this using integer division, so a value of zero
        // throws when drawing.
        strokeDivisor = attributesArray.getInt(StyleableAttrs.strokeDivisorAttr, defaultStrokeDivisor)

        useGradient = attributesArray.getBoolean(StyleableAttrs.useGradientAttr, false)

        gradientStartColor = attributesArray.getColor(StyleableAttrs.gradientStartColorAttr, ContextCompat.getColor(context,
            ColorRes.defaultTrack))
        gradientEndColor = attributesArray.getColor(StyleableAttrs.gradientEndColorAttr, ContextCompat.getColor(context,
            ColorRes.defaultTrack))

        attributesArray.recycle()

        paint = Paint()

        paint?.run {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        // Height copies the measured width, so the view is always square and draw can derive both
        // radius and bounds from width alone.
        val height = measuredWidth

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient runs vertically along x = width, from the start colour at the top to the
        // end colour at the bottom, and is rebuilt on every size change.
        progressGradient = LinearGradient(
            width.toFloat(),
            0F,
            width.toFloat(),
            height.toFloat(),
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.MIRROR
        )

    }

    /**
     * Expected in 0–100 and not clamped; each assignment invalidates so draw runs again.
     */
    var percentage:Float = 0F
        set(value){
            field = value
            invalidate()
        }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        if(paint == null)
            return

        // Stroke width scales with the view size
        val radius = width / 2
        // For example, width 400 with divisor 8 gives radius 200 and stroke 25.
        val strokeWidth = radius / strokeDivisor
        val endColor = arcColor

        paint?.shader = null
        paint?.strokeWidth = strokeWidth.toFloat()
        paint?.color = endColor

        val startX = 0 + width / 2
        val startY = 0 + height / 2

        if(arcBounds == null) {
            // Inset by half the stroke so the arc is not clipped
            val leftOffset = strokeWidth / 2

            // Built on the first draw only; with stroke 25, the integer offset 12 gives bounds 12
            // to 388.
            arcBounds = RectF(leftOffset.toFloat(), leftOffset.toFloat(), (radius * 2 - leftOffset).toFloat(), (radius * 2 - leftOffset).toFloat())
        }

        // Full background arc
        canvas?.drawArc(arcBounds!!, startAngle, sweepAngle, false, paint!!)

        // With the gradient on, the shader overrides the paint colour; otherwise the progress arc
        // uses trackColor.
        if(useGradient)
            paint?.shader = progressGradient
        else
            paint?.color = trackColor

        // Progress arc, percentage of the full sweep
        val sweepAngle = sweepAngle / 100F * percentage

        canvas?.drawArc(arcBounds!!, startAngle, sweepAngle, false, paint!!)
    }

}
