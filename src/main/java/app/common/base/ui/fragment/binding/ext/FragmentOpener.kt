/*
 * Shows a short toast with the given text; a fragment not attached to a context shows nothing and
 * raises no error.
 */
package app.common.base.ui.fragment.binding.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Page helpers: a short message over the page. */
object FragmentOpener {
    fun openFragmentWithTag(fragment: Fragment, text: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
