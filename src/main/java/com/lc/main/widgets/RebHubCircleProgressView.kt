/*
 * Draws a square circular progress indicator and can animate it from its current value up to full.
 * A filled background circle sits under a round-capped arc that starts at the top and sweeps
 * clockwise in proportion to percentage out of maxPercentage. setPercentage, updatePercentage and
 * reset store the value and invalidate so that draw repaints. startAnimation builds an
 * ObjectAnimator that drives setPercentage through the property name and reports each frame and
 * the end to the listener given to setAnimListener. releaseAnimator detaches and drops the
 * animator, so the next startAnimation creates a fresh one.
 */
package com.lc.main.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.common.log.LogConfig.Logger as AppLog
import com.android.bbctsuwm.zictsapple.R
import app.module.main.listener.ProgressAnimation
import common.util.dimension.dp2px

class RebHubCircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * Expected to stay within 0..maxPercentage; draw sweeps 360° times this over 100, so 25 gives
     * a 90° quarter arc starting at the top.
     */
    private var percentage: Int = 0

    // Public so that ObjectAnimator can reach it through the "percentage" property name
    @Keep
    fun setPercentage(value: Int) {
        percentage = value
        invalidate()
    }


    private var animator: ObjectAnimator? = null

    private val backgroundPaint: Paint = Paint()
    private val progressPaint: Paint = Paint()
    /**
     * Reused across draws and reset on every draw to the view's bounds, inset by half the stroke
     * width.
     */
    private val arcBounds: RectF = RectF()

    private val maxPercentage = 100


    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.progress_background)
        backgroundPaint.isAntiAlias = true
        backgroundPaint.isDither = true
        backgroundPaint.style = Paint.Style.FILL

        progressPaint.color = ContextCompat.getColor(context, R.color.progress_foreground)
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = context.dp2px(3)
        progressPaint.isDither = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces a square: the height takes the measured width, whatever the height spec asked
        // for.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun updatePercentage(p: Int) {
        // Skips setPercentage when the value is unchanged, so no redundant invalidate is issued.
        if (percentage != p) {
            setPercentage(p)
        }
    }


    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.drawCircle(width / 2F, height / 2F, width / 2F, backgroundPaint)
        // The stroke is centred on the oval path, so insetting by half its width keeps the whole
        // 3dp stroke inside the view.
        arcBounds.set(
            progressPaint.strokeWidth / 2,
            progressPaint.strokeWidth / 2,
            width - progressPaint.strokeWidth / 2,
            height - progressPaint.strokeWidth / 2
        )
        canvas?.drawArc(arcBounds, -90f, 360f * percentage / maxPercentage,
            false, progressPaint)

    }


    fun releaseAnimator() {
        animator?.pause()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }


    private lateinit var animEndListener: AnimatorListenerAdapter
    init {
        animEndListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // animListener is read when the end fires, so a listener set after start still
                // receives onEnd.
                animListener?.onEnd()
            }
        }
    }

    fun reset() {
        setPercentage(0)
    }

    private var animListener: ProgressAnimation.Listener?=null

    fun setAnimListener(listener: ProgressAnimation.Listener?) {
        animListener = listener
    }

    fun startAnimation() {

        // On APIs above M, a running animator makes this call return without restarting; on M and
        // below, it goes on and replaces the animator.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M  && animator?.isRunning == true) {
            AppLog.getInstance().log("animator?.isRunning == true")
            return
        }


        // The old animator's listeners are removed so that, once replaced, it no longer reports
        // progress or end to animListener.
        animator?.apply {
            removeAllUpdateListeners()

            animator?.removeAllListeners()
        }



        // Runs from the current percentage rather than from zero, so a partly filled ring
        // continues from where it stands.
        animator = ObjectAnimator.ofInt(this, "percentage", percentage, maxPercentage).apply {
            interpolator = LinearInterpolator()
            addListener(animEndListener)
            addUpdateListener {
                val value: Int = it.animatedValue as Int
                animListener?.onProgress(value)
            }

            // The duration is the remaining share of a 15 s full run, truncated to whole seconds:
            // percentage 40 gives 15 - 6 = 9 s, while 97 gives 0.45, which truncates to 0.
            val currentProgress = percentage.toFloat() / maxPercentage
            // 计算剩余进度
            val remainProgress = 15f - (currentProgress * 15f).toFloat()
            val duration = (remainProgress).toInt()

            setDuration(duration * 1000L)
            start()
        }
    }

}
