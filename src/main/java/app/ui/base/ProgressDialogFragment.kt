/*
 * Fragment base that owns one lazily created loading dialog and offers show and dismiss helpers
 * that check isShowing first, and runs initView then initData as its component setup.
 */
package app.ui.base

import app.ui.fragment.ViewCacheFragment
import app.ui.dialog.LoadingDialog

/**
 * 进度条弹窗
 */
abstract class ProgressDialogFragment : ViewCacheFragment() {
    /**
     * Built on first access with requireContext(), so the dialog must only be touched while the
     * fragment is attached.
     */
    private val dialogLazy by lazy {
        LoadingDialog(requireContext())
    }

    val loadingDialog: LoadingDialog
        get() = dialogLazy

    fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    fun showLoading(message: String) {
        // The message is set even when the dialog is already visible, so repeated calls refresh
        // the text without reopening it.
        loadingDialog.setMessage(message)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hiddenTask.run()
    }

    override fun initComponents() {
        initView()
        initData()
    }

    override fun onReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract override fun initView()
    abstract fun initData()
}
