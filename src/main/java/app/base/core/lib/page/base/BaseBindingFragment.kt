/*
 * Inflates the page view from its binding, ties the binding's LiveData to the view lifecycle, and
 * completes a per-view subject when the view is destroyed, so that streams passed through params
 * stop with that view.
 */
package app.base.core.lib.page.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * A page whose view comes from its binding ([createBinding]); [setupAnimation] runs once the view
 * is created, and [params] ends a load when the view goes.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T
    /**
     * Replaced in each onCreateView, since a completed subject would end every later stream at
     * once.
     */
    private var viewGone = CompletableSubject.create()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun setupAnimation() {}

    open fun clearCache() {}

    fun <R : Any> params(): ObservableTransformer<R, R> {
        // Captured at this call, so call params after onCreateView; the stream then ends with the
        // view that is current at that moment.
        val gone = viewGone
        return ObservableTransformer { upstream -> upstream.takeUntil(gone.toObservable<Any>()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewGone = CompletableSubject.create()
        binding = createBinding(inflater, container)
        // A data binding follows its LiveData values only with an owner.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAnimation()
    }

    override fun onDestroyView() {
        viewGone.onComplete()
        super.onDestroyView()
    }
}
