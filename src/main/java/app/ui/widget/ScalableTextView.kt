/*
 * A text view that hands size handling to a TextScaler built from its own constructor arguments.
 * The scaler is attached and detached with the window, except in the layout editor preview, and
 * the text turns bold while the view is selected.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resource.text.scaling.TextScaler

class ScalableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    val sizer = TextScaler(this, context, attrs, defStyleAttr)

    fun setTextSizeAt(index: Int, size: Float) {
        sizer.setTextSizeAt(index, size)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) sizer.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) sizer.detach()
    }

    /** 기준 텍스트 크기 덮어쓰기 */
    fun setBaseTextSize(size: Float) {
        sizer.setBaseTextSize(size)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val tf = this.typeface
        // When deselected, a plain-style typeface is derived from the current one, because passing
        // a bold typeface with NORMAL would leave it bold.
        if (selected) setTypeface(tf, android.graphics.Typeface.BOLD)
        else setTypeface(android.graphics.Typeface.create(tf, android.graphics.Typeface.NORMAL), android.graphics.Typeface.NORMAL)
    }
}
