/*
 * Shows a binding-built dialog, sizes and places its window in onStart, and signals the waiting
 * caller through a MaybeSubject at that same point, so the caller's Maybe succeeds once the window
 * is showing.
 */
package app.base.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

/**
 * A dialog whose view comes from a binding. [showForResult] shows it and hands back a [Maybe]
 * that answers [Activity.RESULT_OK] once the dialog is up, so that the work waiting behind it
 * (a request under a loading dialog) goes on and dismisses it when done.
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * One subject per instance; it settles once, so starts after the first one emit nothing new.
     */
    private val result = MaybeSubject.create<Int>()
    /**
     * -1 means setDialogGravity was never called, and the window keeps its default gravity.
     */
    private var gravity = -1

    abstract fun createView(inflater: LayoutInflater, parent: ViewGroup?): T

    /** The window width; -1 fills the screen. */
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The dialog's theme; -1 keeps the default. */
    open fun getDialogStyle(): Int = -1

    open fun createTransparentBackground(): Drawable? = null

    fun setDialogGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun showForResult(manager: FragmentManager, tag: String): Maybe<Int> {
        show(manager, tag)
        // show only commits a transaction, so the value comes later, at onStart.
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title style is set only together with a custom theme.
        if (getDialogStyle() != -1) setStyle(STYLE_NO_TITLE, getDialogStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is built, so the layout is applied here, and
        // again on every start.
        dialog?.window?.let { window ->
            createTransparentBackground()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getDialogWidth(), getDialogHeight())
            if (gravity != -1) window.setGravity(gravity)
        }
        result.onSuccess(Activity.RESULT_OK)
    }
}
