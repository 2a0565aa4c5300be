/*
 * Base fragment that, in onInit, passes saved state to initData after the parent's setup, and in
 * initAll sets the layout before initViews binds the UI.
 */
package app.ui.base

import android.os.Bundle
import app.framework.mvvm.arch.component.fragment.ViewFragment
import app.ui.dialog.LoadingDialog

/**
 * 基本的页面
 */
abstract class BaseFragment : ViewFragment() {

    private val helperLazy by lazy {
        LoadingDialog(requireContext())
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initData(savedInstanceState)
    }

    /**
     * Open so subclasses can change how content is set; initAll relies on it running before
     * initViews so views exist when bound.
     */
    open fun setLayout() {
        setContentView(getLayoutId())
    }

    override fun initAll() {
        setLayout()
        initViews()
    }

    abstract fun getLayoutId(): Int

    abstract fun initData(bundle: Bundle?)

    /**
     * 绑定UI
     */
    abstract fun initViews()
}
