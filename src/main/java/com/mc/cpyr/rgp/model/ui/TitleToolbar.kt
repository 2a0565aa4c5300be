/*
 * Builds three TextViews in code on a FrameLayout: a back arrow at the start, the title centred
 * and a close mark at the end, each vertically centred. Both side views start hidden;
 * setBackButton and setRightAction show or hide them and set their listeners, and setTitle writes
 * the centre text.
 */
package com.mc.cpyr.rgp.model.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The title bar of the wallet pages: a back button on the left, the title in the middle and an
 * action on the right.
 */
class TitleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val backView = TextView(context).apply { text = "<"; visibility = View.GONE }
    val titleView = TextView(context)
    val rightView = TextView(context).apply { text = "×"; visibility = View.GONE }

    init {
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setBackButton(show: Boolean, listener: OnClickListener) {
        backView.visibility = if (show) View.VISIBLE else View.GONE
        // The listener is set even when hidden, so making the view visible later leaves it
        // clickable with no further call.
        backView.setOnClickListener(listener)
    }

    fun setRightAction(show: Boolean, listener: OnClickListener) {
        rightView.visibility = if (show) View.VISIBLE else View.GONE
        rightView.setOnClickListener(listener)
    }
}
