/*
 * Wraps a page in a layer that watches touches without consuming them. The page is added to
 * container, and a 48dp ring in the top-end corner stays hidden until showGold. Every finger move
 * reports SCROLL to the listener and, while the ring is visible, starts the ring's animation;
 * lifting or cancelling the touch stops it.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.redpacket.component.GoldPacketView
import com.mc.cpyr.running.common.bank.GoldType
import org.jetbrains.anko.dip

/**
 * The gesture layer over a reward page: the page goes into [container]; while the user scrolls
 * it, the ring ([CircleProgressView]) fills, and its listener hears the mode, the progress and the end.
 */
class GestureLayoutView(context: Context) : FrameLayout(context) {

    enum class TouchMode {
        SCROLL
    }

    /**
     * Given a generated id so that code can address the container by id, e.g. as the target for a
     * fragment.
     */
    val container: FrameLayout = FrameLayout(context).apply { id = View.generateViewId() }

    private val ring = CircleProgressView(context)
    private var listener: GoldPacketView.TouchStateListener? = null

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = context.dip(48)
        addView(ring, LayoutParams(size, size, Gravity.END or Gravity.TOP).apply {
            topMargin = context.dip(64)
            marginEnd = context.dip(16)
        })
        ring.visibility = View.GONE
    }

    /**
     * The ring gets the same listener, so this view and the ring report to one place; passing null
     * detaches both.
     */
    fun setUpdateTouchStateListener(updateTouchStateListener: GoldPacketView.TouchStateListener?) {
        listener = updateTouchStateListener
        ring.setAnimListener(updateTouchStateListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                listener?.onTouchModeChanged(TouchMode.SCROLL)
                if (ring.visibility == View.VISIBLE) {
                    ring.startAnimation()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> ring.cancelAnimation()
        }
        // Always passes the event on, so the page in container still scrolls and receives clicks.
        return super.dispatchTouchEvent(ev)
    }

    fun showGold(goldType: GoldType) {
        ring.visibility = View.VISIBLE
    }

    fun updateGold(goldType: GoldType) {
        ring.reset()
    }

    fun setProgress(progress: Int) {
        ring.updatePercentage(progress)
    }

    fun resetGesture() {
        ring.cancelAnimation()
    }
}
