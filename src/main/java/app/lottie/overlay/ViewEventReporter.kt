/*
 * Shows the given text as a toast message, ignoring the view and flag arguments.
 */
package app.lottie.overlay

import android.view.View
import app.ui.support.ToastUtils

object ViewEventReporter {
    val instance: ViewEventReporter get() = this

    fun report(text: String, v: View? = null, e: Boolean = false) {
        ToastUtils.showTextMessage(text)
    }
}
