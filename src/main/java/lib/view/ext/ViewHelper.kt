/*
 * Both setters paint the view's background, setIconRes with a drawable resource and setLineColor
 * with a solid colour. Passing resId 0 removes the background.
 */
package lib.view.ext

import android.view.View
import android.widget.TextView

/**
 * Small view setters the pages call with a plain value.
 */
object ViewHelper {

    fun setIconRes(view: TextView, resId: Int) {
        view.setBackgroundResource(resId)
    }

    fun setLineColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }
}
