package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * 应用启动回调
 *
 * Application 在 attachBaseContext / onCreate 等时机按 [priority] 从高到低依次调用各回调。
 */
interface IAppCallback {

    /** 数值越大越先调用 */
    fun priority(): Int

    fun attachBaseContext(application: Application, context: Context)

    fun onCreate(application: Application)

    fun onLowMemory(application: Application)

    fun onTrimMemory(application: Application, level: Int)

    fun onTerminate(application: Application)

    /** 为 false 时不调用该回调 */
    fun isEnabled(): Boolean = true

    /** 是否要求异步初始化 */
    fun isAsyncInit(): Boolean = false
}
