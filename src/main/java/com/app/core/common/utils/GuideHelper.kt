/*
 * Places the hand by converting window coordinates into the container's own, so it lands at the
 * same offset from the target wherever both views sit in the window.
 */
package com.app.core.common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.bbctsuwm.zictsapple.R

/**
 * Points at a view with a hand: the hand is put in a guide layer over it, [start] and [top] pixels
 * from the view's top-left corner, and goes away with the first tap on the view's layer.
 */
class GuideHelper {

    fun showGuide(container: ViewGroup, target: View, start: Int, top: Int) {
        val containerPos = IntArray(2).also { container.getLocationInWindow(it) }
        val targetPos = IntArray(2).also { target.getLocationInWindow(it) }
        val hand = ImageView(container.context).apply { setImageResource(R.drawable.chat_guide_hand) }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(hand, params)
        // Subtracts the container's window offset. For example, a target at 300, a container at
        // 100 and a start of 20 give x = 220.
        hand.x = (targetPos[0] - containerPos[0] + start).toFloat()
        hand.y = (targetPos[1] - containerPos[1] + top).toFloat()
        // The listener sits on the hand, so the hand goes away when the hand itself is tapped.
        hand.setOnClickListener { container.removeView(hand) }
    }
}
