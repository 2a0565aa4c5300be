/*
 * Reads View.isAttachedToWindow directly, while ViewUtils gives the same answer through
 * ViewCompat.
 */
package lib.compat.view

import android.view.View

/**
 * Whether a view is in a window.
 */
object ViewAttachHelper {
    fun isAttached(view: View): Boolean = view.isAttachedToWindow
}
