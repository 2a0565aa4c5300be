/*
 * Called by Guide on touch release; returning true dismisses the guide.
 */
package com.mc.cpyr.guideview.listener

import android.view.View

/** A click on the mask; [inside] tells whether it fell on the highlighted area. */
interface OnMaskClickListener {
    fun onMaskClick(view: View, inside: Boolean): Boolean
}
