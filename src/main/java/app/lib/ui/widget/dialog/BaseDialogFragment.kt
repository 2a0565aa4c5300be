/*
 * Subclasses supply the binding and, if they choose, the size and background. The result passes
 * from setResultCode into a field, and onDismiss turns it into the single signal of the
 * MaybeSubject that showForResult returned. setResultCode must be called before the dialog is
 * dismissed; a call after that is never delivered.
 */
package app.lib.ui.widget.dialog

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
 * A dialog whose view comes from the binding [createBinding] gives, in a window of
 * [getDialogWidth] × [getDialogHeight] over [getBackgroundDrawable]. [showForResult] shows it and
 * hands back a [Maybe] that answers the result set with [setResultCode] once it is dismissed
 * (or completes empty when none was set).
 */
abstract class BaseDialogFragment<T : Any> : DialogFragment() {

    /**
     * Keeps its outcome once it ends, so a subscriber that arrives after dismissal still gets it.
     * Later onSuccess or onComplete calls are ignored.
     */
    private val result = MaybeSubject.create<T>()
    /**
     * The last value set wins; null means no result.
     */
    private var resultCode: T? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getBackgroundDrawable(): Drawable? = null

    /**
     * Empty here, and this class never calls it.
     */
    open fun clearCachedViews() {}

    fun setResultCode(code: T) {
        resultCode = code
    }

    fun showForResult(manager: FragmentManager, tag: String): Maybe<T> {
        show(manager, tag)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null binding leaves the dialog with no content view.
        return createBinding(inflater, container)?.root
    }

    override fun onStart() {
        super.onStart()
        // Does nothing when there is no dialog. It runs after super.onStart, so this size and
        // background are applied last.
        dialog?.window?.let { window ->
            getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getDialogWidth(), getDialogHeight())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val code = resultCode
        // A second dismissal changes nothing, because the subject has already ended.
        if (code != null) result.onSuccess(code) else result.onComplete()
    }
}
