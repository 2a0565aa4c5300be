/*
 * Builds the page view from a subclass binding; a subject completed when the view is destroyed
 * ends Single loads passed through bindToLifecycle, and the binding is then unbound.
 */
package app.base.ui.common.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * A page whose view comes from the binding [createBinding] gives; [bindToLifecycle] ends a load
 * when the page's view goes.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T
    private var viewGone = CompletableSubject.create()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fresh per view, as a completed subject would end new loads at once.
        viewGone = CompletableSubject.create()
        binding = createBinding(inflater, container)
        return binding.getRoot()
    }

    fun <R : Any> bindToLifecycle(): SingleTransformer<R, R> {
        val gone = viewGone
        // If the view goes first, the Single fails with a CancellationException instead of
        // succeeding.
        return SingleTransformer { upstream -> upstream.takeUntil(gone) }
    }

    override fun onDestroyView() {
        viewGone.onComplete()
        super.onDestroyView()
        binding.unbind()
    }
}
