/*
 * Builds the page view from a subclass binding and, when the view is destroyed, lets the subclass
 * clear its caches before the binding is unbound.
 */
package app.base.lib.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * A page whose view comes from the binding [createViewBinding] gives; [clearViewCache] runs when
 * the view goes, and [taskHost] is what delayed tasks of the page are bound to.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    protected lateinit var viewBinding: T

    abstract fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.getRoot()
    }

    open fun clearViewCache() {}

    /**
     * The fragment itself, not its view lifecycle owner, so bound tasks outlive a view teardown
     * until the fragment is destroyed.
     */
    fun taskHost(): LifecycleOwner = this

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        viewBinding.unbind()
    }
}
