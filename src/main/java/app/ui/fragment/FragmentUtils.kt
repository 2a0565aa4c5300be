/*
 * Two helpers that delegate to a context extension and to Toast.
 */
package app.ui.fragment

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.common.ext.findActivity

/** Helpers for pages: the activity of a context, and a short message. */
object FragmentUtils {

    fun findActivity(context: Context): FragmentActivity? = context.findActivity()

    fun showToast(context: Context, message: String) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
