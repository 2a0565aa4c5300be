/*
 * Fixes the order of four setup hooks inside onCreate, each empty by default, so a subclass
 * overrides only the steps it needs.
 */
package app.ui.fragment

import android.os.Bundle
import core.resource.anim.AnimState

/**
 * 页面 Activity 的基类
 *
 * onCreate 时依次调用 [onCreateContainer]、[initContentView]、[initView],最后 [loadContentFragment]。
 */
abstract class BaseActivity : AnimState() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // super comes first so the base activity is fully created before any hook touches the
        // window or views.
        super.onCreate(savedInstanceState)
        onCreateContainer(savedInstanceState)
        initContentView()
        initView(savedInstanceState)
        loadContentFragment()
    }

    /** 设置内容之前,如调整窗口 */
    open fun onCreateContainer(savedInstanceState: Bundle?) {
    }

    /** 设置内容布局;默认不设置,内容放在 android.R.id.content 中 */
    open fun initContentView() {
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    /** 加载页面的 Fragment */
    open fun loadContentFragment() {
    }
}
