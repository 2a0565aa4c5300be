/*
 * Extends BindingFragment with an action helper driven by two TipViewModel streams. An enabled
 * tipEvent passes its label to the helper and confirms, and a disabled one dismisses. showingFlag
 * confirms on true and dismisses on false. The helper is created lazily through the overridable
 * createHelper.
 */
package app.ui.base.binding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.callback.ActionListener
import app.ui.core.dialog.callback.ActionListenerImpl
import app.model.NamedFlag

/**
 * UI 和 [ViewModel] 绑定和 [viewModel]的派发操作
 */
abstract class ViewModelFragment<T : ViewDataBinding, VM : TipViewModel> :
    BindingFragment<T, VM>() {

    /**
     * Created on first use; the default createHelper calls requireActivity, so that use must come
     * while the fragment is attached.
     */
    private val helperLazy by lazy {
        createHelper()
    }
    val helper: ActionListener
        get() = helperLazy

    private fun handleState(state: NamedFlag) {
        if (state.enabled) {
            // The label is passed in before onConfirm so the helper already has the text when it
            // confirms.
            helper.onInput(state.label)
            helper.onConfirm()
        } else {
            helper.onDismiss()
        }
    }

    open fun createHelper(): ActionListener {
        return ActionListenerImpl(requireActivity())
    }

    override fun observeViewModel() {
        // Calling super keeps the finish and loading-dialog observers; leaving it out would drop
        // them.
        super.observeViewModel()
        viewModel.tipEvent.observe(viewLifecycleOwner, object : Observer<NamedFlag> {
            override fun onChanged(state: NamedFlag) {
                handleState(state)
            }
        })
        viewModel.showingFlag.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(showing: Boolean) {
                if (showing) {
                    helper.onConfirm()
                } else {
                    helper.onDismiss()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
