/*
 * Flies a copy of one view's image from that view's position to another view's position inside a
 * shared parent, growing or shrinking it to the target's size. startTransitions starts several
 * such flights 200 ms apart. startTransition measures both views relative to the parent, adds an
 * ImageView overlay and drives it with an 800 ms animator from AnimatorFactory. The AnimState
 * values it observes report start, each fraction and end. Each fraction goes to applyFrame, which
 * places and sizes the overlay, and the end state removes the overlay from the parent.
 */
package app.lottie.overlay

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig.Logger
import anim.mapping.AnimState
import anim.mapping.AnimatorFactory
import app.ui.fragment.AppHolder
import com.mc.cpyr.lib_common.utils.anim.AnimType

object ViewTransition {

    init {
        // The result is unused; the call only runs the decoder once when the object is loaded.
        StringDecoder.decode(byteArrayOf(), 140)
    }

    /**
     * Callbacks for one flight: its start, every animated fraction from 0 to 1, and its end.
     */
    interface TransitionListener {
        fun onAnimationEnd(animator: Animator?)
        fun update(animatedFraction: Float)
        fun onAnimationStart(animator: Animator?)
    }

    /**
     * Start views implementing this supply the overlay's image, taking priority over an ImageView
     * drawable or a background.
     */
    interface DrawableProvider {
        fun getDrawable3(): Drawable
    }

    /**
     * Pixel rectangle whose left and top are offsets from the parent's top-left corner, matching a
     * child's x and y.
     */
    data class Bounds(var left: Int, var top: Int, var width: Int, var height: Int)

    fun startTransitions(
        parent: ViewGroup?,
        startView: View?,
        endView: View?,
        count: Int,
        listener: TransitionListener
    ) {
        /**
         * A count of zero or less logs a warning and starts nothing.
         */
        if (count <= 0) {
            Log.w(StringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 46) + count)
            return
        }

        for (i in 0 until count) {
            // Example: count 3 gives delays 0, 200 and 400 ms; only the first flight reports to
            // the listener, so its end callback can fire before later copies land.
            val delay = i * 200L
            val cb = if (i == 0) listener else null
            startTransition(parent, startView, endView, cb, delay)
        }
    }

    fun startTransition(
        parent: ViewGroup?,
        startView: View?,
        endView: View?,
        listener: TransitionListener?,
        delay: Long
    ) {
        // All three views are required; otherwise it warns and returns before any overlay is
        // added.
        if (parent == null || startView == null || endView == null) {
            Log.w(StringDecoder.decode(byteArrayOf(), 119), StringDecoder.decode(byteArrayOf(), 30)
                    + parent + StringDecoder.decode(byteArrayOf(), 238)
                    + startView + StringDecoder.decode(byteArrayOf(), 88) + endView)
            return
        }

        if (delay < 0) {
            Log.w(StringDecoder.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 175) + delay)
            return
        }

        // Positions of both views relative to the parent
        val parentPos = IntArray(2)
        val startPos = IntArray(2)
        val endPos = IntArray(2)
        // Subtracting the parent's window position from each view's gives offsets in the parent's
        // space, e.g. parent at (0,100) and start at (40,300) give left 40, top 200.
        parent.getLocationInWindow(parentPos)
        startView.getLocationInWindow(startPos)
        endView.getLocationInWindow(endPos)

        val startBounds = Bounds(
            left = startPos[0] - parentPos[0],
            top = startPos[1] - parentPos[1],
            width = startView.width,
            height = startView.height
        )
        val endBounds = Bounds(
            left = endPos[0] - parentPos[0],
            top = endPos[1] - parentPos[1],
            width = endView.width,
            height = endView.height
        )

        // Copy of the start view's image that is moved across the parent
        val animView = ImageView(parent.context)
        if (startView is DrawableProvider) {
            animView.setImageDrawable((startView as DrawableProvider).getDrawable3())
        } else if (startView is ImageView) {
            animView.setImageDrawable(startView.drawable)
        } else {
            // Views that are neither providers nor ImageViews fall back to their background
            // drawable.
            animView.background = startView.background
        }

        // Positioned at the start bounds before being added, so the copy first appears exactly
        // over the start view.
        animView.x = startBounds.left.toFloat()
        animView.y = startBounds.top.toFloat()

        parent.addView(animView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

        val ctx = startView.context
        // The returned state is passed as the lifecycle owner for observing. Without one, no
        // animator is created.
        val state = AppHolder.animStateFor(ctx)
        if (state != null) {
            AnimatorFactory()
                .createAnimator(state, AnimType.VALUE) { result ->
                    result.observe(state, object : Observer<AnimState> {
                        override fun onChanged(data: AnimState) {
                            // States flagged isCancelled carry the fraction as text in name. A
                            // parse failure is caught and logged, and that frame is skipped.
                            if (data.isCancelled) {
                                val dataStr = data.name
                                if (dataStr != null) {
                                    try {
                                        listener?.update(dataStr.toFloat())
                                        applyFrame(animView, startBounds, endBounds, dataStr.toFloat())
                                    } catch (e: Exception) {
                                        Logger.tag(ByteDecryptor.decrypt(byteArrayOf(), 144))
                                            .e(ByteDecryptor.decrypt(byteArrayOf(), 135) + e.message)
                                    }
                                }
                            } else if (data.isStarted) {
                                listener?.onAnimationStart(data.animator)
                            } else if (data.isEnded) {
                                // The overlay is removed before the end callback, so the listener
                                // sees the parent without it.
                                parent.removeView(animView)
                                listener?.onAnimationEnd(data.animator)
                            }
                        }
                    })
                }
                .configure(delay, 800L, AccelerateDecelerateInterpolator(), 0f, 1f)
        }
    }

    /**
     * Linear interpolation at t: start left 40, width 100 and end left 240, width 50 at t=0.5 give
     * left 140, width 75. Sizes truncate toward zero. The view must already have layout params,
     * which addView provides.
     */
    private fun applyFrame(lottieView: View, startBounds: Bounds, endBounds: Bounds, t: Float) {
        val left = startBounds.left + (endBounds.left - startBounds.left) * t
        val top = startBounds.top + (endBounds.top - startBounds.top) * t
        val width = startBounds.width + (endBounds.width - startBounds.width) * t
        val height = startBounds.height + (endBounds.height - startBounds.height) * t

        lottieView.x = left
        lottieView.y = top
        val lp = lottieView.layoutParams
        lp.width = width.toInt()
        lp.height = height.toInt()
        lottieView.layoutParams = lp
    }
}
