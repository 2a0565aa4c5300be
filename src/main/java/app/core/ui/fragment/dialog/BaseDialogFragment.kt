/*
 * Subclasses supply the binding and may override the size and background. onCreateView returns the
 * binding's root without keeping the binding, and onStart applies the size and background to the
 * dialog's window.
 */
package app.core.ui.fragment.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose view comes from the binding [createBinding] gives, in a window of
 * [getDialogWidth] × [getDialogHeight] over [createBackgroundDrawable]; [setResult] keeps the
 * code it closes with.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var resultCode = 0

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun createBackgroundDrawable(): Drawable? = null

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setResult(code: Int) {
        resultCode = code
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the window exists. A null drawable
        // keeps the theme's background, and a missing dialog or window skips both steps.
        dialog?.window?.let { window ->
            createBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getDialogWidth(), getDialogHeight())
        }
    }
}
