/*
 * Hands out the activity lifecycle callbacks object, exposing it only as the callbacks interface.
 */
package app.lifecycle.callback

import android.app.Application
import ad.session.AppLifecycleTracker

/**
 * 提供加入 Activity 监听列表的生命周期回调:广告配置在首个页面恢复时加载
 */
object LifecycleCallbackProvider {

    fun createCallback(): Application.ActivityLifecycleCallbacks = AppLifecycleTracker.getLazyInstance()
}
