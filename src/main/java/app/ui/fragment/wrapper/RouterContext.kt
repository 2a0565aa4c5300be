/*
 * Wraps a context without changing any of its behaviour and returns ARouter's one shared instance.
 */
package app.ui.fragment.wrapper

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 包装发起跳转的页面 Context,给出路由器;跳转时用 [getBaseContext] 作为起点
 */
class RouterContext(base: Context) : ContextWrapper(base) {

    fun router(): ARouter = ARouter.getInstance()
}
