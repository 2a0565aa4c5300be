/*
 * Declares the contract a single SDK implementation fulfils: getters for app, device and user
 * identity, and lifecycle hooks the host forwards from its activities. It also exposes two live
 * sources: consent as an observable boolean and the feature flags. InfoProvider is an import alias
 * for the download module's own AppSdk contract, which is a different type from this interface.
 */
package app.sdk.holder

import android.app.Activity
import android.content.Context
import app.download.api.FeatureFlags
import lib.observable.ObservableValue
import app.download.api.contract.AppSdk as InfoProvider

/**
 * SDK 的实现,由 [SdkHolder] 持有
 *
 * 设置了信息提供者([setInfoProvider])时,由它完成初始化。
 */
interface AppSdk {
    fun getAppId(): String
    fun getAppKey(): String
    fun getStoreType(): Int
    fun getLsn(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getChannel(): String
    fun getDeviceId(): String
    fun getOaid(): String
    fun getAndroidId(): String
    fun getProjectId(): String
    fun getPackageName(): String
    fun getUserId(): String
    /**
     * setUserId is the only identity setter, so getUserId is the one identity value that callers
     * can change.
     */
    fun setUserId(uid: String)
    fun setDebug(open: Int)
    fun getSdkVersion(): Int
    fun getPriority(): Int
    fun getRank(): Int

    fun setInfoProvider(provider: InfoProvider)

    fun init(context: Context)

    fun onActivityCreated(activity: Activity)
    fun onActivityDestroyed(activity: Activity)
    fun onActivityStarted(activity: Activity)
    fun onResume()
    fun onPause()

    fun observeConsent(): ObservableValue<Boolean>
    fun featureFlags(): FeatureFlags
}
