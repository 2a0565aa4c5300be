/*
 * Reports size as both intrinsic height and width, so the divider keeps that thickness whichever
 * way the list runs.
 */
package app.ui.widget.drawable

import android.graphics.drawable.ColorDrawable

/**
 * A list divider of one colour ([setColor]), [size] pixels thick.
 */
class DividerDrawable(private val size: Int) : ColorDrawable() {

    override fun getIntrinsicHeight(): Int = size

    override fun getIntrinsicWidth(): Int = size
}
