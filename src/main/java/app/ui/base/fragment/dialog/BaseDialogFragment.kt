/*
 * Base dialog fragment whose content is the root of the binding a subclass builds. In onStart,
 * once the dialog's window exists, the subclass hooks set its background, gravity and size.
 * notifyDismiss passes a caller-chosen code to the onDismissed listener, so the host learns how
 * the dialog ended.
 */
package app.ui.base.fragment.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose view comes from its binding ([createBinding]), laid out on its window by
 * [backgroundDrawable], [gravity], [dialogWidth] and [dialogHeight]; [notifyDismiss] tells
 * [onDismissed] how it closed.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** Told the code the dialog closed with. */
    var onDismissed: ((Int) -> Unit)? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun backgroundDrawable(): Drawable? = null

    open fun gravity(): Int = Gravity.CENTER

    open fun dialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun notifyDismiss(code: Int) {
        // Does nothing when no listener is set. It does not dismiss the dialog, so callers close
        // it separately.
        onDismissed?.invoke(code)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no window settings
        // are applied. Gravity is set before the size, and the background only when one is
        // supplied.
        dialog?.window?.let { window ->
            backgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setGravity(gravity())
            window.setLayout(dialogWidth(), dialogHeight())
        }
    }
}
