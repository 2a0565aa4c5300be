/*
 * Sets the view to VISIBLE whatever it was before, GONE or INVISIBLE.
 */
package app.base.lib.common.ui.util

import android.view.View

/** View helpers of the page base. */
object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
