/*
 * Makes a view exactly as tall as the top system window inset, spanning the width its parent
 * offers. onApplyWindowInsets stores all four insets in the shared insets rect and requests
 * layout, and onMeasure then uses insets.top as the height.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

import app.common.log.LogConfig.Logger
import app.common.log.LogConfig as LogLevel
import app.crypto.codec.ByteDecryptor as StringDecoder

class AutoInsetView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) : View(context,attrs,defStyleAttr) {
    @JvmField
    val insets = Rect()

    /**
     * While top is zero each pass overwrites all four sides; once top is positive, later passes
     * are ignored and the stored values stay fixed.
     */
    override fun onApplyWindowInsets(windowInsets: WindowInsets): WindowInsets? {
        // Insets are taken only once, as soon as a top inset is known
        if (insets.top > 0) {
            return windowInsets
        }
        insets.left = windowInsets.systemWindowInsetLeft
        insets.top = windowInsets.systemWindowInsetTop
        insets.right = windowInsets.systemWindowInsetRight
        insets.bottom = windowInsets.systemWindowInsetBottom
        if (LogLevel.logable(1)) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 0) + insets + StringDecoder.decode(byteArrayOf(), 250) + this.hashCode() + StringDecoder.decode(byteArrayOf(), 216) + windowInsets.isConsumed)
        }
        // Relayout happens only on change: a top of 72 against a measuredHeight of 0 triggers a
        // pass that measures the view 72 tall.
        if (insets.top != this.measuredHeight) {
            requestLayout()
        }
        return windowInsets
    }

    // The view takes the full width and is as tall as the top system inset
    public override fun onMeasure(widthMeasureSpec: Int,heightMeasureSpec: Int) {
        val w = widthMeasureSpec
        val wm = MeasureSpec.getMode(w)
        val ws = MeasureSpec.getSize(w)
        val h = widthMeasureSpec
        val hm = MeasureSpec.getMode(h)
        val hs = MeasureSpec.getSize(h)
        setMeasuredDimension(ws,insets.top)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 254)
        }
    }
}
