/*
 * Answers BaseApplication's configuration queries. Each getter builds a new object on every call,
 * so nothing is cached between calls, and the debug switch follows the installed package's flags.
 */
package com.android.bbctsuwm.zictsapple

import android.app.Application
import android.content.pm.ApplicationInfo
import app.base.BaseApplication
import app.callback.IntentHandler
import app.config.resolver.Pair2
import app.config.resolver.ProviderConfig
import app.options.InitOptions
import app.route.ActivityRouter
import java.util.concurrent.Callable

/**
 * [App] 的代理:BaseApplication 所需的配置
 */
class AppDelegate(application: Application) : BaseApplication(application) {

    /** 可调试的安装包打开调试 */
    override fun getProviderConfig(): ProviderConfig = ProviderConfig(
        enabled = getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
        scheduler = Pair2(0, 0),
        classProvider = Callable<Class<*>?> { null },
    )

    /**
     * Tags logs with the package name, so the tag changes with the package.
     */
    override fun getLogTag(): String = getApplication().packageName

    override fun getInitOptions(): InitOptions = InitOptions()

    override fun getReceiver(): IntentHandler = ActivityRouter()
}
