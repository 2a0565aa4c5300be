/*
 * Base dialog fragment that returns a result through a reactive observer. onCreateView shows the
 * root of the binding a subclass builds, and onStart sizes the window once it exists.
 * showForResult shows the dialog and returns the observer's Maybe. When a subclass calls
 * setResultCode, the value passes through deliverResult to that observer, so a subscriber to the
 * returned Maybe receives it.
 */
package app.ui.base.fragment.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import io.reactivex.rxjava3.core.Maybe

/**
 * A dialog whose view comes from the binding [createBinding] gives and whose result goes out
 * through the observer [createObserver] gives: [showForResult] shows it and answers the result
 * handed to [setResultCode].
 */
abstract class AppDialogFragment<T : Any?> : DialogFragment() {

    /**
     * Created lazily, so createObserver runs once per fragment instance, the first time
     * showForResult or a delivered result needs it.
     */
    private val observer by lazy { createObserver() }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun createObserver(): ReactiveFragmentResultObserver<T & Any>

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogBackground(): Drawable? = null

    open fun deliverResult(result: T) {
        // A null result is dropped here and never reaches the observer.
        result?.let { observer.onResult(it) }
    }

    fun setResultCode(result: T) {
        deliverResult(result)
    }

    fun showForResult(manager: FragmentManager, tag: String): Maybe<T & Any> {
        // show only commits a fragment transaction, so the dialog appears later, while the Maybe
        // is returned at once and emits when a result is delivered.
        show(manager, tag)
        return observer.result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createBinding(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart because the window exists only after the dialog is created.
        // The background is replaced only when a subclass supplies one.
        dialog?.window?.let { window ->
            getDialogBackground()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getDialogWidth(), getDialogHeight())
        }
    }
}
