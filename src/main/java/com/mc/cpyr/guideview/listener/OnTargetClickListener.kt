/*
 * Called on release inside the highlight; returning true dismisses the guide.
 */
package com.mc.cpyr.guideview.listener

import android.view.View

/** A click on the highlighted view; true when it was handled. */
interface OnTargetClickListener {
    fun onClick(view: View): Boolean
}
