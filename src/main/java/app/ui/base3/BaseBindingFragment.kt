/*
 * A base fragment that builds its view from a data-binding object supplied by the subclass's
 * inflateBinding and runs initViews once the activity exists. One frame later it makes itself the
 * lifecycle owner, and on destroy it unbinds the binding and detaches the owner.
 */
package app.ui.base3

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {

    /**
     * This is set in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T
    private var extras2: HashMap<Any?, Any?>? = null

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): T

    open fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        bindOnNextFrame()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.setLifecycleOwner(null)
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    /**
     * The owner is attached in a Choreographer callback, so LiveData-driven updates start on the
     * next frame rather than during initViews.
     */
    private fun bindOnNextFrame() {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(l: Long) {
                binding.setLifecycleOwner(this@BaseBindingFragment)
            }
        })
    }

    override fun clearViewCache() {
        val extras2 = extras2; extras2?.clear()
    }

    /**
     * The view comes from inflateBinding, not from a layout resource, so 0 is returned.
     */
    override val layoutId: Int
        get() = 0
}
