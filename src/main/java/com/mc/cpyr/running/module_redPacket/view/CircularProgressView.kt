/*
 * Draws a filled disc with a round-capped arc over it whose sweep is mProgress out of mMaxProgress
 * of a full turn, drawn from the top. setProgressWithAnimator moves progress forward linearly,
 * taking time in proportion to the step so that the whole range lasts mMaxDuration milliseconds.
 * setProgress and stopAnimation cancel any running animator. mIsAnimating and mEndProgress track
 * the current run, so stopAnimation can report how much was left. When the arc fills and an
 * onComplete callback is set, the callback runs and progress goes back to zero.
 */
package com.mc.cpyr.running.module_redPacket.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.android.bbctsuwm.zictsapple.R
import app.ui.support.FormatUtils
import app.common.log.LogConfig
import app.crypto.codec.ByteDecryptor as StringDecoder

class CircularProgressView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    var mIsAnimating = false
    var mProgressAnimator: ValueAnimator? = null
    private var onComplete: (() -> Unit)? = null
    var mCirclePaint = Paint()
    var mStrokePaint = Paint()
    var mProgressRectF = RectF()
    var mStartAngle = -90
    var mProgress = 0
    /**
     * Progress is counted in thousandths of a full circle, so 250 draws a quarter arc.
     */
    val mMaxProgress = 1000
    var mEndProgress = 0
    /**
     * Milliseconds an animation across the whole 0..1000 range lasts. Shorter steps get a
     * proportional share.
     */
    var mMaxDuration = 30000

    val logger: LogConfig.Logger
        get() = LogConfig.getLogger(StringDecoder.decode(byteArrayOf(), 206))

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Colors and stroke width fall back to the given defaults when the attribute is unset.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)
        mCirclePaint.color = ta.getColor(R.styleable.CircularProgressView_bgColor, Color.parseColor(StringDecoder.decode(byteArrayOf(), 63)))
        mCirclePaint.strokeWidth = FormatUtils.dpToPx(3).toFloat()
        mCirclePaint.isAntiAlias = true
        mCirclePaint.isDither = true
        mCirclePaint.style = Paint.Style.FILL

        mStrokePaint.color = ta.getColor(R.styleable.CircularProgressView_progressColor, Color.BLUE)
        mStrokePaint.strokeWidth = ta.getDimension(R.styleable.CircularProgressView_progressWidth, FormatUtils.dpToPx(2).toFloat())
        mStrokePaint.isAntiAlias = true
        mStrokePaint.isDither = true
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeCap = Paint.Cap.ROUND
        mStartAngle = ta.getInteger(R.styleable.CircularProgressView_startAngle, mStartAngle)
        // The starting progress comes from the sweepAngle attribute and is in the same 0..1000
        // units.
        mProgress = ta.getInteger(R.styleable.CircularProgressView_sweepAngle, mProgress)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, mCirclePaint)
        // Insetting the bounds by half the stroke keeps the stroke inside the view. A 6px stroke
        // on a 100px view gives a rect from 3 to 97.
        mProgressRectF.set(mStrokePaint.strokeWidth / 2, mStrokePaint.strokeWidth / 2, width - mStrokePaint.strokeWidth / 2, height - mStrokePaint.strokeWidth / 2)
        // A progress of 500 gives a sweep of 500*360/1000 = 180 degrees, clockwise from the top.
        canvas.drawArc(mProgressRectF, -90f, mProgress * 360f / mMaxProgress, false, mStrokePaint)
    }

    fun setMaxDuration(maxDuration: Int) {
        mMaxDuration = maxDuration
    }

    fun setProgress(progress: Int) {
        // Cancelling first stops a running animator's listener from overwriting the value set
        // here.
        mProgressAnimator?.pause()
        mProgressAnimator?.cancel()
        mProgressAnimator = null
        mProgress = progress
        mIsAnimating = false
        invalidate()
    }

    fun setOnComplete(onComplete: () -> Unit) {
        this.onComplete = onComplete
    }

    fun isAnimating(): Boolean {
        return mIsAnimating
    }

    /** Stops a running animation and returns the progress it had still to cover. */
    fun stopAnimation(): Int {
        if (!isAnimating()) {
            return 0
        }
        mProgressAnimator?.pause()
        mProgressAnimator?.cancel()
        mProgressAnimator = null
        mIsAnimating = false
        // If the end is 800 and progress is 650, this returns 150, the amount the stopped run had
        // left.
        return mEndProgress - mProgress
    }

    fun setProgressWithAnimator(progress: Int) {
        mProgressAnimator?.pause()
        mProgressAnimator?.cancel()
        // The argument is an increment added to the current progress, not an absolute target.
        var increment = progress
        // Keep the target within the maximum progress
        if (increment + mProgress > mMaxProgress) {
            // With current progress 900 and an increment of 300, the increment is clamped to 100,
            // giving a target of 1000.
            increment = mMaxProgress - mProgress
        }
        val target = mProgress + increment
        // With mMaxDuration at 30000, an increment of 100 lasts 100/1000*30000 = 3000 ms.
        val duration = (increment.toFloat() / mMaxProgress * mMaxDuration).toLong()

        mEndProgress = target

        mProgressAnimator = ValueAnimator.ofInt(mProgress, mEndProgress)
        mProgressAnimator?.addUpdateListener { animation ->
            mProgress = animation.animatedValue as Int
            invalidate()
            // The flag is cleared as soon as the target is reached, so isAnimating reports false
            // at that point.
            if (mProgress >= target) mIsAnimating = false
            if (mProgress >= mMaxProgress) {
                // Full circle reached: notify and start over from zero
                val callback = onComplete
                // Without a callback, progress stays at the maximum and the whole circle remains
                // drawn.
                if (callback != null) {
                    callback.invoke()
                    mProgress = 0
                    // setProgress cancels this same animator from inside its own listener and
                    // redraws an empty arc.
                    setProgress(mProgress)
                }
            }
        }
        mProgressAnimator?.interpolator = LinearInterpolator()
        mProgressAnimator?.duration = duration
        mIsAnimating = true
        mProgressAnimator?.start()
    }
}
