/*
 * Turns a binding-based layout into a DialogFragment. Subclasses supply the binding and, if they
 * want, a background and a height, and onStart applies both to the dialog's window.
 */
package app.common.lib.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose view comes from the binding [onCreateView] gives, over [getBackgroundDrawable],
 * [layoutHeight] high; [setLayoutHeight] changes the window's height.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Subclasses inflate and return their binding here. This class keeps only its root, not the
     * binding itself.
     */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getBackgroundDrawable(): Drawable? = null

    open val layoutHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setLayoutHeight(height: Int) {
        // The width is always the parent's full width. Nothing happens while the fragment has no
        // dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container).root

    /**
     * Runs on every start, after the dialog's content is set, so the window's background and size
     * are set again each time. A null drawable keeps the window's own background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        }
        setLayoutHeight(layoutHeight)
    }
}
