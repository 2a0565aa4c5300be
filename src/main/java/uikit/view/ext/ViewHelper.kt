/*
 * setTypeface keeps the view's current typeface family and applies style, for example
 * NetTextAppearanceSpan.activeStyle for bold. setVisibility takes View.VISIBLE, INVISIBLE or GONE.
 */
package uikit.view.ext

import android.view.View
import android.widget.TextView

/**
 * Small view setters the pages call with a plain value.
 */
object ViewHelper {

    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    fun setTypeface(view: TextView, style: Int) {
        view.setTypeface(view.typeface, style)
    }
}
