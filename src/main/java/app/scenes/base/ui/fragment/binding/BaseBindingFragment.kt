/*
 * onCreateView stores the subclass's binding and returns its root; onViewCreated then calls
 * initView, by which time binding is set.
 */
package app.scenes.base.ui.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A scene page kept in a binding: [inflateBinding] makes its views and [initView] sets them up
 * once they are made.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Reading it before onCreateView has run throws, as lateinit has no value yet.
     */
    protected lateinit var binding: T

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        // The binding's LiveData follows the view's lifecycle, which can end before the fragment's
        // does.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
