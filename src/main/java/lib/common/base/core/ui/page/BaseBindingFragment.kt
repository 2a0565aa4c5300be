/*
 * Builds the page view from a ViewDataBinding in onCreateView, ties the binding to the fragment's
 * lifecycle, and calls onSetup once onViewCreated has run.
 */
package lib.common.base.core.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.fragment.ViewCacheFragment

/**
 * A page whose view comes from its binding ([createBinding]); [onSetup] runs once the view is there.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : ViewCacheFragment() {

    lateinit var binding: T

    /**
     * Zero, because the view comes from createBinding rather than from a layout id.
     */
    override val layoutId: Int = 0

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onSetup(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        // With the fragment as lifecycle owner, LiveData used in the layout's expressions updates
        // the views only while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base onViewCreated, so the binding and its views already exist.
        onSetup(savedInstanceState)
    }
}
