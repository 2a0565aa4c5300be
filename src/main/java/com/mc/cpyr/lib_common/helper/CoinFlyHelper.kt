/*
 * Animates copies of a view's image from its window position to another view's, on a layer that
 * holds them while they fly. All three positions are read once and converted to layer coordinates.
 * One 800 ms animator then moves every coin, reports start, progress and end to the optional
 * listener, and removes the copies at the end.
 */
package com.mc.cpyr.lib_common.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Flies a few coins from one view to another over an overlay layer.
 */
object CoinFlyHelper {

    interface AnimListener {
        fun onStart(animator: Animator)
        fun onEnd(animator: Animator)
        fun update(progress: Float)
    }

    /**
     * A null from returns before anything is added, so the listener is never called; coins show
     * from's drawable only when it is an ImageView.
     */
    fun flyCoins(layer: ViewGroup, from: View?, to: View, count: Int, listener: AnimListener?) {
        from ?: return
        val layerPos = IntArray(2).also { layer.getLocationInWindow(it) }
        val fromPos = IntArray(2).also { from.getLocationInWindow(it) }
        val toPos = IntArray(2).also { to.getLocationInWindow(it) }
        val coins = (0 until count).map {
            ImageView(layer.context).apply {
                setImageDrawable((from as? ImageView)?.drawable)
                layer.addView(this, ViewGroup.LayoutParams(from.width, from.height))
            }
        }
        val startX = (fromPos[0] - layerPos[0]).toFloat()
        val startY = (fromPos[1] - layerPos[1]).toFloat()
        val endX = (toPos[0] - layerPos[0]).toFloat()
        val endY = (toPos[1] - layerPos[1]).toFloat()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800L
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                coins.forEachIndexed { i, coin ->
                    val p = (progress * (1f + i * 0.1f)).coerceAtMost(1f)
                    coin.x = startX + (endX - startX) * p
                    coin.y = startY + (endY - startY) * p
                }
                listener?.update(progress)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    listener?.onStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Copies are removed before onEnd runs, so the listener sees the layer without
                    // the coins.
                    coins.forEach { layer.removeView(it) }
                    listener?.onEnd(animation)
                }
            })
            start()
        }
    }
}
