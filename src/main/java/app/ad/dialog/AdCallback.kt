/*
 * A subclass supplies the view through createBinding and the result channel through
 * createResultObserver. A single lazily built observer links finishWithResult to the Observable
 * that showForResult returns, so both talk to the same instance. showForResult shows the dialog
 * before handing out the Observable, and the view is built anew from a fresh binding each time
 * onCreateView runs.
 */
package app.ad.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import io.reactivex.rxjava3.core.Observable

/**
 * A dialog whose view comes from the binding [createBinding] gives and whose result, handed to
 * [finishWithResult], goes out through the observer [createResultObserver] gives: [showForResult]
 * shows it and answers that result. [isAdRequired] tells whether an ad is still owed.
 */
abstract class AdCallback<T : Any> : DialogFragment() {

    /**
     * The observer is built on the first call to finishWithResult or showForResult, so
     * createResultObserver must already work at that point, and later calls reuse the same
     * observer.
     */
    private val observer by lazy { createResultObserver() }

    abstract fun createResultObserver(): ReactiveFragmentResultObserver<T>

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun isAdRequired(): Boolean = false

    fun finishWithResult(result: T) {
        observer.onResult(result)
    }

    fun showForResult(manager: FragmentManager, tag: String): Observable<T> {
        show(manager, tag)
        // show only commits a fragment transaction, so the dialog's view may not exist yet when
        // this Observable is returned.
        return observer.result.toObservable()
    }

    /**
     * Only the root is returned; the binding is not kept, so a subclass that needs its views must
     * hold the binding itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root
}
