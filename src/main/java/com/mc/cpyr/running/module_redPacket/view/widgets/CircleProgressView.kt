/*
 * Draws a square progress ring: a filled circle with a round-capped arc that starts at twelve
 * o'clock and sweeps in proportion to a value out of 1000. startAnimation drives that value
 * linearly from its current level up to 1000. Each animated value goes to the listener's
 * onProgress, and onTouchEnd fires when the run ends. The run's length is whatever remains of the
 * news gold rule's duration in seconds. cancelAnimation pauses and drops the animator, and reset
 * returns the ring to zero.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.redpacket.component.GoldPacketView
import com.android.bbctsuwm.zictsapple.R
import app.crypto.codec.ByteDecryptor
import org.jetbrains.anko.dip

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var percentage: Int = 0
    /**
     * Progress is counted out of 1000, not 100, so a value of 250 sweeps 90 degrees.
     */
    private val maxPercentage = 1000
    private var fillPaint: Paint = Paint()
    private var strokePaint: Paint = Paint()

    init {
        //circle fill
        fillPaint.color = ContextCompat.getColor(context, R.color.circle_color)
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.style = Paint.Style.FILL

        //arc stroke
        strokePaint.color = ContextCompat.getColor(context, R.color.arc_color)
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = context.dip(3).toFloat()
        strokePaint.isDither = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    private var animator: ObjectAnimator? = null
    private var animListener: GoldPacketView.TouchStateListener? = null
    private var arcRect: RectF = RectF()
    fun updatePercentage(percentage: Int) {
        // Unchanged values are skipped, which avoids a needless redraw.
        if (this.percentage != percentage) {
            setPercentage(percentage)
        }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if (canvas != null) {
            canvas.drawCircle(width / 2F, height / 2F, width / 2F, fillPaint)

            // The arc is inset by half the stroke width on every side, so the stroke is not
            // clipped at the view's edges.
            arcRect.set(strokePaint.strokeWidth / 2, strokePaint.strokeWidth / 2, width - strokePaint.strokeWidth / 2, height - strokePaint.strokeWidth / 2)
            canvas.drawArc(arcRect, -90F, 360f * percentage / maxPercentage, false, strokePaint)
        }
    }

    private var animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            animListener?.onTouchEnd()
        }
    }

    fun cancelAnimation() {
        // The animator is paused rather than cancelled, and its listeners are removed first. This
        // means onTouchEnd is not reported when the animation is cancelled.
        animator?.pause()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    fun reset() {
        setPercentage(0)
    }

    fun startAnimation() {
        // A call made while the animation is running is ignored, so the progress is not restarted.
        if (animator?.isRunning == true) {
            return
        }
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // The animation starts from the current value, so after a cancel a new run continues from
        // where the ring stopped.
        animator = ObjectAnimator.ofInt(this, ByteDecryptor.decrypt(byteArrayOf(),215), percentage, maxPercentage)
        animator?.interpolator = LinearInterpolator()
        animator?.addListener(animatorListener)
        animator?.addUpdateListener {
            val value = it.animatedValue as Int
            animListener?.onProgress(value)
        }
        val percent = percentage.toFloat()
        val settings = AppConfig.getGoldRule(GoldType.NEWS)
        // When no news rule is configured, a duration of 15 is used.
        val duration = settings?.duration ?: 15L
        // Example with a duration of 15: a value of 400 gives a time of 6.0, leaving 9.0, which
        // becomes 9000 ms. A value of 350 gives 5.25, leaving 9.75, which is also cut to 9000 ms.
        val time = duration * (percent / maxPercentage)
        // remaining time is cut to whole seconds before converting to milliseconds
        animator?.duration = (duration - time).toInt() * 1000L
        animator?.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is forced to the measured width, so the ring is always drawn as a square.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setAnimListener(listener: GoldPacketView.TouchStateListener?) {
        this.animListener = listener
    }

    @Keep
    fun setPercentage(percentage: Int) {
        this.percentage = percentage
        invalidate()
    }
}
