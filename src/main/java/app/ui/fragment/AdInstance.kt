package app.ui.fragment

import android.app.Application
import android.content.Context

/**
 * Application 的代理基类
 *
 * Application 在 attachBaseContext 时调用 [attachBaseContext](先 [setupCallbacks] 再 [unregisterListeners]),
 * 在 onCreate 时调用 [initialize],内存不足时调用 [onLowMemory]。
 */
abstract class AdInstance(private val application: Application) {

    fun getApplication(): Application = application

    /**
     * @param bundle 当前进程名
     * @param isRemoteConfigEnabled 不在主进程时为 true
     */
    abstract fun initialize(bundle: String, isRemoteConfigEnabled: Boolean)

    open fun setupCallbacks() {
    }

    open fun unregisterListeners() {
    }

    open fun attachBaseContext(base: Context) {
        setupCallbacks()
        unregisterListeners()
    }

    open fun onLowMemory() {
    }
}
