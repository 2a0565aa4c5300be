/*
 * Keeps a unit and a base size and writes both to the view on every change.
 */
package app.resource.text.scaling

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * Sets a text view's size from a base size, in a given unit.
 */
class TextScaler(
    private val view: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) {
    /**
     * Starts in pixels with the view's current textSize, which is in pixels, so attach leaves the
     * size unchanged.
     */
    private var unit: Int = TypedValue.COMPLEX_UNIT_PX
    private var baseSize: Float = view.textSize

    fun setTextSizeAt(index: Int, size: Float) {
        // index must be a TypedValue unit constant.
        unit = index
        baseSize = size
        apply()
    }

    fun setBaseTextSize(size: Float) {
        baseSize = size
        apply()
    }

    fun attach() {
        apply()
    }

    fun detach() {
    }

    private fun apply() {
        view.setTextSize(unit, baseSize)
    }
}
