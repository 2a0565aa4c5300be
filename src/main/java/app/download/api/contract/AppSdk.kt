/*
 * Declares what an app and channel provider must supply: read-only settings and type ids, string
 * identifiers, an observable channel-check result, activity lifecycle hooks, tracking setters, and
 * init plus ad show and hide. It holds no state; every value, and the order of these calls, comes
 * from the implementation and its caller.
 */
package app.download.api.contract

import android.app.Activity
import android.content.Context
import app.download.api.FeatureFlags
import lib.observable.ObservableValue

/**
 * 应用与渠道信息的提供者
 *
 * 由启动回调设置给 SDK 实现(SdkHolder),SDK 初始化时调用 [init]。
 */
interface AppSdk {
    val settings: FeatureFlags

    /** 渠道检查的结果 */
    val resultSignal: ObservableValue<Boolean>

    val gameType: Int
    val adType: Int
    val xyxType: Int
    val mmType: Int

    fun getAppId(): String
    fun getAppKey(): String
    fun getProjectId(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getPackageName(): String
    fun getChannel(): String
    fun getDeviceId(): String
    fun getLsn(): String
    fun getOaid(): String
    fun getCachedLsn(): String
    fun getBuyChannel(): String
    fun getBuyChannel2(): String

    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityDestroyed(activity: Activity)

    fun setTrackFlag(flag: Int)
    fun setUserTag(tag: String)

    fun init(context: Context)
    fun showAd()
    fun hideAd()
}
