/*
 * Frame layout that, when content mode is 4 and a content size is set, lays its first child out at
 * that fixed size and scales it uniformly to fit the available width. setScaledContent stores the
 * size and mode and adds the view, onMeasure computes the scale and the resulting height, and
 * onLayout applies that scale and centers the child. In any other case the stock FrameLayout
 * measurement and layout run.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ScaleFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var contentWidth = 0
    @JvmField
    var contentHeight = 0
    @JvmField
    var contentMode = 0
    @JvmField
    var scale = 1f

    fun setScaledContent(view: View, contentMaxWidth: Int, contentMaxHeight: Int, scaleMode: Int) {
        contentWidth = contentMaxWidth
        contentHeight = contentMaxHeight
        contentMode = scaleMode
        scale = 1f
        addView(view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isScalable()) measureScaled(widthMeasureSpec, heightMeasureSpec)
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isScalable()) layoutScaled(left, top, right, bottom)
        else super.onLayout(changed, left, top, right, bottom)
    }

    // Only content mode 4 with a known content size is scaled to the available width
    fun isScalable(): Boolean {
        return contentMode == 4 && contentWidth > 0 && contentHeight > 0
    }

    fun measureScaled(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val availW = w - (paddingStart + paddingEnd)
        // Scale follows width only: with width 1080, no padding and contentWidth 540, scale is 2
        // and the measured height is twice contentHeight.
        scale = availW.toFloat() / contentWidth
        setMeasuredDimension(w, (contentHeight * scale).toInt() + paddingTop + paddingBottom)
        // The child is measured at its unscaled content size, and scaleX and scaleY shrink or grow
        // it later.
        child.measure(
            View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
        )
    }

    fun layoutScaled(left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        val containerW = right - left
        val containerH = bottom - top
        val availW = containerW - paddingStart - paddingEnd
        val availH = containerH - paddingTop - paddingBottom

        // Half the size difference extends each side, so the child's bounds are contentWidth by
        // contentHeight and centered in the container; scaling about the default center pivot then
        // keeps it centered.
        val overflowX = (contentWidth - availW) / 2
        val overflowY = (contentHeight - availH) / 2

        child.scaleX = scale
        child.scaleY = scale
        child.layout(
            -overflowX + paddingStart, -overflowY + paddingTop,
            containerW + overflowX - paddingEnd, containerH + overflowY - paddingBottom
        )
    }
}
