/*
 * setTint resolves the colour resource once and uses it for both the text and a single-state tint
 * on the compound drawables. As a result, pressed or disabled states look the same.
 */
package util.view.tint

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * Tints views with a colour resource.
 */
object ImageUtils {

    /** Gives [view]'s text and compound drawables the colour [colorRes]. */
    fun setTint(view: TextView, colorRes: Int) {
        val color = ContextCompat.getColor(view.context, colorRes)
        view.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
    }
}
