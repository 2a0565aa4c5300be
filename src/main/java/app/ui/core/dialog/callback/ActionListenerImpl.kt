/*
 * Routes an activity's progress callbacks to a single loading dialog.
 */
package app.ui.core.dialog.callback

import android.app.Activity
import app.ui.callback.ActionListener
import app.ui.dialog.LoadingDialog

/**
 * The page's tip overlay: a loading dialog over [activity] that takes the tip's text, shows
 * and hides.
 */
class ActionListenerImpl(private val activity: Activity) : ActionListener {

    /**
     * Made on first use, so an activity that never reports progress builds no dialog until a
     * callback comes.
     */
    private val dialog by lazy { LoadingDialog(activity) }

    override fun onInput(input: String?) {
        dialog.setMessage(input)
    }

    override fun onConfirm() {
        // A finishing activity gets no new window, and the isShowing test keeps repeated confirms
        // from showing the dialog twice.
        if (!activity.isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onDismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
