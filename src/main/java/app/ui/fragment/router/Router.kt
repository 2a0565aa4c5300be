/*
 * Wraps a context and hands out ARouter's single shared instance on every call.
 */
package app.ui.fragment.router

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens routed pages from [context].
 */
class Router(context: Context) : ContextWrapper(context) {

    fun navigator(): ARouter = ARouter.getInstance()
}
