/*
 * Shows a short toast over the page, and does nothing while the page has no context, such as when
 * it is detached.
 */
package app.base.core.lib.page.base

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Page helpers: a short message over the page. */
object FragmentHelper {
    fun showMessage(fragment: Fragment, text: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
