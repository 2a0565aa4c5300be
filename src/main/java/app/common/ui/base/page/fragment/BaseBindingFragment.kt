/*
 * Base for fragments built on a data binding. The framework's onCreateView calls the two-argument
 * overload, stores the result in binding and returns its root. onViewCreated then calls initData.
 */
package app.common.ui.base.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page whose view comes from the binding its [onCreateView] (inflater, container) gives, kept in
 * [binding].
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set here, before onViewCreated, so initData and the callbacks after it can
        // read it.
        binding = onCreateView(inflater, container)
        return binding.root
    }

    /** Runs once the view is created: the page loads what it shows. */
    open fun initData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
