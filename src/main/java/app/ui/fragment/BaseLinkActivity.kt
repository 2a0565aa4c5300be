/*
 * Runs the subclass's link handling right after the base activity is created, before any later
 * lifecycle step.
 */
package app.ui.fragment

import android.os.Bundle
import core.resource.anim.AnimState

/**
 * 深度链接入口 Activity 的基类
 *
 * onCreate 时调用 [handleDeepLink],由子类解析 intent 并跳转。
 */
abstract class BaseLinkActivity : AnimState() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink()
    }

    abstract fun handleDeepLink()
}
