/*
 * Binds a data-binding layout and a lazily created ViewModel to a fragment. inflateView stores the
 * inflated layout in binding, and onCreateView then sets the view lifecycle owner and registers
 * observers. The observers finish the host activity on a true finishEvent and show or hide the
 * loading dialog from resultState.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base.ProgressDialogFragment
import app.model.NamedFlag
import app.crypto.codec.ByteDecryptor

/**
 * UI绑定
 */
abstract class BindingFragment<T : ViewDataBinding, VM : BaseViewModel> : ProgressDialogFragment() {
    /**
     * createViewModel runs once, on the first read of viewModel, which happens in observeViewModel
     * during onCreateView.
     */
    private val viewModelLazy by lazy {
        createViewModel()
    }
    val viewModel: VM
        get() = viewModelLazy

    lateinit var binding: T

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToParent is false, so the root is not added to container here; the fragment
        // framework attaches the returned view.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so this throws if the parent's onCreateView did not call
        // inflateView first.
        binding.setLifecycleOwner(viewLifecycleOwner)
        observeViewModel()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard is needed because binding may never have been inflated; unbinding and clearing
        // the owner stop further updates into the destroyed views.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped with the view and registered again on
     * each onCreateView without piling up.
     */
    open fun observeViewModel() {
        viewModel.finishEvent.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(finish: Boolean) {
                if (finish) {
                    activity?.finish()
                }
            }
        })
        viewModel.resultState.observe(viewLifecycleOwner, object : Observer<NamedFlag> {
            override fun onChanged(state: NamedFlag) {
                // For example, a state with enabled true and label "Saving" shows the dialog with
                // that text; enabled false dismisses it.
                if (state.enabled) {
                    showLoading(state.label)
                } else {
                    dismissLoading()
                }
            }
        })
    }

    override fun getThemeResId(): Int {
        return 0
    }

    /**
     * 创建 ViewModel
     */
    abstract fun createViewModel(): VM


    companion object {
        init {
            ByteDecryptor.decrypt(byteArrayOf(), 133)
        }
    }
}
