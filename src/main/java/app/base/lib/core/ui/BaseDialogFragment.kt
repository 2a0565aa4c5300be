/*
 * Builds the dialog's content from a subclass binding and, in onStart, applies the subclass's
 * background and window size.
 */
package app.base.lib.core.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose view comes from the binding [createBinding] gives, in a window of
 * [layoutWidth] × [layoutHeight] over [backgroundDrawable]; [setResultCode] keeps the code it
 * closes with.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * 0 until setResultCode is called.
     */
    private var resultCode = 0

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun backgroundDrawable(): Drawable? = null

    open fun layoutWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun layoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setResultCode(code: Int) {
        resultCode = code
    }

    /**
     * A new binding is made on every view creation; its root becomes the dialog's content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        // Without a dialog window, as when the fragment shows no dialog, nothing is applied.
        dialog?.window?.let { window ->
            backgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            // Reapplied on each start, so the size holds after the dialog returns from the
            // background.
            window.setLayout(layoutWidth(), layoutHeight())
        }
    }
}
