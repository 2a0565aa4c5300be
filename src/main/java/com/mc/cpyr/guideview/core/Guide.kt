/*
 * Covers the activity's content with a black frame of the builder's alpha and places the builder's
 * views around the target's rectangle. Settings are read from the builder when show runs, and a
 * click handled with true removes the frame.
 */
package com.mc.cpyr.guideview.core

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.guide.component.core.ChartPage

/**
 * A mask over the activity that highlights one view and shows the builder's views beside it.
 * A touch on the highlighted area goes to the target listener, any other to the mask listener.
 */
class Guide internal constructor(private val builder: GuideBuilder) {

    private var mask: FrameLayout? = null

    /** The highlighted area, in the activity's content coordinates. */
    val targetRect = Rect()

    val isShowing: Boolean get() = mask?.parent != null

    @SuppressLint("ClickableViewAccessibility")
    fun show(activity: Activity) {
        if (isShowing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val target = builder.target ?: return
        val contentLoc = IntArray(2)
        val targetLoc = IntArray(2)
        content.getLocationInWindow(contentLoc)
        target.getLocationInWindow(targetLoc)
        // Target position relative to the content: content at (0, 80) and target at (40, 300) in
        // the window give (40, 220). Paddings of 8 then make the rectangle start at (32, 212).
        val left = targetLoc[0] - contentLoc[0]
        val top = targetLoc[1] - contentLoc[1]
        targetRect.set(
            left - builder.paddingLeft, top - builder.paddingTop,
            left + target.width + builder.paddingRight, top + target.height + builder.paddingBottom
        )
        val layout = FrameLayout(activity)
        layout.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0))
        val inflater = LayoutInflater.from(activity)
        for (component in builder.components) {
            layout.addView(place(component, component.view(inflater)))
        }
        // The frame fills the content from its origin, so touch coordinates match targetRect
        // directly.
        layout.setOnTouchListener { v, event ->
            val inside = targetRect.contains(event.x.toInt(), event.y.toInt())
            // Clicks fire only on release. Without a target listener, a release inside goes to the
            // mask listener, and with neither listener nothing happens.
            if (event.action == MotionEvent.ACTION_UP) {
                val handled = if (inside && builder.targetClick != null) {
                    builder.targetClick!!.onClick(target)
                } else {
                    builder.maskClick?.onMaskClick(v, inside) ?: false
                }
                if (handled) dismiss()
            }
            // When outside touches pass through, only a press that some listener would take is
            // kept. A press that is not kept never brings its release here, so it makes no click.
            !builder.outsideTouchable || (event.action == MotionEvent.ACTION_DOWN &&
                ((inside && builder.targetClick != null) || builder.maskClick != null))
        }
        content.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = layout
        builder.visibility?.onShown()
    }

    private fun place(component: ChartPage, view: View): View {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val w = view.measuredWidth
        val h = view.measuredHeight
        var x = when (component.fitPosition()) {
            ChartPage.FIT_START -> targetRect.left
            ChartPage.FIT_END -> targetRect.right - w
            else -> targetRect.centerX() - w / 2
        }
        var y = when (component.fitPosition()) {
            ChartPage.FIT_START -> targetRect.top
            ChartPage.FIT_END -> targetRect.bottom - h
            else -> targetRect.centerY() - h / 2
        }
        // Fit aligns the view along the other axis, and the anchor sets one side. A rectangle (32,
        // 212, 132, 262) and a 60 by 20 view, centred and anchored below, give x 52 and y 262
        // before offsets. Any anchor other than left, top or right means below.
        when (component.anchor()) {
            ChartPage.ANCHOR_LEFT -> x = targetRect.left - w
            ChartPage.ANCHOR_TOP -> y = targetRect.top - h
            ChartPage.ANCHOR_RIGHT -> x = targetRect.right
            else -> y = targetRect.bottom
        }
        lp.leftMargin = x + component.xOffset()
        lp.topMargin = y + component.yOffset()
        view.layoutParams = lp
        return view
    }

    fun dismiss() {
        // Does nothing when not shown, so onDismiss fires once per show.
        val layout = mask ?: return
        (layout.parent as? ViewGroup)?.removeView(layout)
        mask = null
        builder.visibility?.onDismiss()
    }
}
