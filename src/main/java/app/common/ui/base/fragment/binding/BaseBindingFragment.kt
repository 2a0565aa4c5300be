/*
 * Base for fragments built on a view binding. onCreateView asks the subclass for a binding, keeps
 * it, and gives a data binding the view's lifecycle owner. onViewCreated then calls initViews, and
 * each onResume calls onFragmentShown. binding is lateinit, so reading it before onCreateView
 * throws.
 */
package app.common.ui.base.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

/**
 * A page whose view comes from its binding ([createBinding]); [initViews] runs once the view is
 * created, and [uiScope] is bound to the view's lifecycle.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    protected lateinit var binding: T

    val uiScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): T

    open fun initViews() {}

    /** Keeps a binding made elsewhere as this page's [binding], following the view's lifecycle. */
    fun bindView(binding: T) {
        this.binding = binding
        (binding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
    }

    open fun onFragmentShown() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        // A data binding follows its LiveData values only with an owner.
        (binding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so work placed here repeats each time the page
        // comes back.
        onFragmentShown()
    }
}
