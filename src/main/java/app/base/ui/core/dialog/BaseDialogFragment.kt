/*
 * A subclass supplies the content binding through a two-argument onCreateView; in onStart the
 * subclass's background and size are put onto the window.
 */
package app.base.ui.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose view comes from the binding [onCreateView] gives, in a window of
 * [getWidthOverride] × [getHeightOverride] over [getBackgroundDrawable]; [setResultCode] keeps the
 * code it closes with.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * 0 until setResultCode is called.
     */
    private var resultCode = 0

    /**
     * An overload of the framework's onCreateView, told apart by its two parameters; returning
     * null gives the dialog no content view.
     */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun getBackgroundDrawable(): Drawable? = null

    open fun getWidthOverride(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHeightOverride(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setResultCode(code: Int) {
        resultCode = code
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)?.root

    override fun onStart() {
        super.onStart()
        // Applied only when a dialog window exists, and again at every start.
        dialog?.window?.let { window ->
            getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getWidthOverride(), getHeightOverride())
        }
    }
}
