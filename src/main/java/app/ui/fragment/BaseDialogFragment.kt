/*
 * Base for dialogs that turns a dismiss into a one-shot result while also sizing the window.
 * onStart applies backgroundDrawable when there is one and the width and height hooks. onDismiss
 * completes the subject with whatever code was last stored.
 */
package app.ui.fragment

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

/**
 * A dialog whose view comes from the binding [createView] gives. [showForResult] shows it and
 * hands back a [Maybe] that answers the result code set with [setResultCode] once it is dismissed.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * A Maybe gives at most one value, and a MaybeSubject keeps its success, so a subscriber
     * arriving after the dismiss still receives the code.
     */
    private val result = MaybeSubject.create<Int>()
    /**
     * 0 unless setResultCode ran before the dismiss, so a dismiss with no code set answers 0.
     */
    private var resultCode = 0

    open val backgroundDrawable: Drawable? get() = null

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun clearViewCache() {}

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun showForResult(manager: FragmentManager, tag: String): Maybe<Int> {
        show(manager, tag)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container)?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            backgroundDrawable?.let { window.setBackgroundDrawable(it) }
            // Done in onStart because the dialog window exists by then; WRAP_CONTENT is the
            // default, and a subclass may return MATCH_PARENT or a pixel size instead.
            window.setLayout(getDialogWidth(), getDialogHeight())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        result.onSuccess(resultCode)
    }
}
