/*
 * Tells whether a view is attached to a window, through ViewCompat.
 */
package common.ui.util

import android.view.View
import androidx.core.view.ViewCompat

object ViewUtils {

    /** 视图是否已挂到窗口上 */
    fun isAttached(view: View): Boolean = ViewCompat.isAttachedToWindow(view)
}
