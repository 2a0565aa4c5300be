/*
 * Supplies app and device identity values to the SDK layer: some are read from AdManager.prefs
 * through the application context under keys produced by ByteDecryptor, some come from
 * AppInfoHelper, and some are fixed constants. init forwards to a provider stored earlier by
 * setInfoProvider, so setInfoProvider must come before init for that provider to run; otherwise an
 * error result is posted. The lifecycle and user-id callbacks do nothing.
 */
package app.sdk.holder.impl

import android.app.Activity
import android.content.Context
import app.ad.manager.AdManager
import app.ad.manager.AppInfoHelper
import app.ui.fragment.AppContextHolder
import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.sdk.holder.AppSdk
import app.download.api.contract.AppSdk as InfoProvider
import app.download.api.FeatureFlags
import app.ad.loader.RequestBuilder
import lib.observable.ObservableValue

class AppInfoImpl : AppSdk {
    /**
     * Starts false and nothing in this class changes it; observeConsent hands out this same object
     * on every call.
     */
    private val consentFlag = ObservableValue(false)
    private val flagSet = NoOpFlagSet()
    private var infoProvider: InfoProvider? = null

    override fun getAppId(): String {
        return AdManager.prefs.getString(AppContextHolder.getContext(), ByteDecryptor.decryptBytes(byteArrayOf(), 124), "")
    }

    override fun getAppKey(): String {
        return AdManager.prefs.getString(AppContextHolder.getContext(), StringDecoder.decryptBytes(byteArrayOf(), 169), "")
    }

    override fun getStoreType(): Int {
        return 2
    }

    override fun getLsn(): String {
        return StringDecoder.decryptBytes(byteArrayOf(), 166)
    }

    override fun getAppName(): String {
        return AppInfoHelper.appInfo.getAppName(AppContextHolder.getContext()).toString()
    }

    override fun getAppVersion(): String {
        return AppInfoHelper.appInfo.getVersion(AppContextHolder.getContext())
    }

    override fun getChannel(): String {
        // Unlike the other preference reads, the fallback argument here also comes from
        // ByteDecryptor rather than a literal.
        return AdManager.prefs.getString(AppContextHolder.getContext(),ByteDecryptor.decryptBytes(byteArrayOf(), 204), ByteDecryptor.decryptBytes(byteArrayOf(), 30) )
    }

    override fun getDeviceId(): String {
        return StringDecoder.decryptBytes(byteArrayOf(), 183)
    }

    override fun getOaid(): String {
        return ""
    }

    override fun getAndroidId(): String {
        return ""
    }

    override fun getProjectId(): String {
        return AdManager.prefs.getString(AppContextHolder.getContext(), StringDecoder.decryptBytes(byteArrayOf(), 161), "")
    }

    override fun setInfoProvider(provider: InfoProvider) {
        infoProvider = provider
    }

    override fun init(context: Context) {
        // When a provider is present, its init runs and the method returns at once, so the error
        // post below is reached only while no provider has been set.
        infoProvider?.let { it.init(context); return }
        // Reports the missing provider by posting an error ApiResult to the entries of the
        // RequestBuilder singleton instead of throwing.
        RequestBuilder.getInstance().entries.post(ApiResult.error(message = ByteDecryptor.decryptBytes(byteArrayOf(), 220)))
    }

    override fun onActivityCreated(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun observeConsent(): ObservableValue<Boolean> = consentFlag

    override fun featureFlags(): FeatureFlags = flagSet

    override fun getUserId(): String {
        return ""
    }

    override fun setUserId(uid: String) {

    }

    override fun setDebug(open: Int) {
    }

    override fun getPackageName(): String {
        return AppContextHolder.getContext().packageName
    }

    override fun getSdkVersion(): Int {
        // Like getStoreType, getPriority and getRank, this returns a fixed number on every call.
        return 4
    }

    override fun getPriority(): Int {
        return 1
    }

    override fun getRank(): Int {
        return 3
    }
}
