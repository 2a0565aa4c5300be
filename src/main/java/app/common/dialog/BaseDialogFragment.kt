/*
 * Turns a dialog's dismissal into a single Maybe result. Subclasses supply the view through the
 * binding-returning onCreateView and may size or paint the window, and callers record a choice
 * with selectItem before the dialog goes away.
 */
package app.common.dialog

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
 * A dialog whose view comes from the binding [onCreateView] gives, in a window of
 * [getWindowWidth] × [getWindowHeight] over [getBackgroundDrawable]. [showForResult] shows it and
 * hands back a [Maybe] that answers the item handed to [selectItem] once it is dismissed (or
 * completes empty when none was).
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Ends at the first dismissal and caches its answer, so subscribing after the dialog has
     * closed still receives it.
     */
    private val result = MaybeSubject.create<Int>()
    private var selected: Int? = null

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getBackgroundDrawable(): Drawable? = null

    fun selectItem(index: Int) {
        // The last call before dismissal wins, e.g. selectItem(2) then selectItem(5) answers 5.
        selected = index
    }

    fun showForResult(manager: FragmentManager, tag: String): Maybe<Int> {
        // Returns the same Maybe on every call, so showing this instance again after a dismissal
        // yields no new answer.
        show(manager, tag)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog's window exists; a null background keeps the
        // window's own.
        dialog?.window?.let { window ->
            getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getWindowWidth(), getWindowHeight())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val index = selected
        if (index != null) result.onSuccess(index) else result.onComplete()
    }
}
