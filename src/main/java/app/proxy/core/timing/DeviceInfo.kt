/*
 * Reads app identity and device details for the rest of the app, reading mostly fresh on each
 * call. Manifest meta-data is the one cached source: it is loaded on first use and dropped by
 * refreshAppInfo. runPendingAction is the one-time start step: it runs the SDK init, clears the
 * meta-data cache and posts true to the ready LiveData, which isReady, CoroutineTimer and the
 * console read.
 */
package app.proxy.core.timing

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.MmkvStore
import app.sdk.holder.SdkHolder
import app.storage.core.AppContext
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 应用与设备信息
 *
 * 应用标识(appId、appKey、projectId、channel、lsn)取自清单 application 节点的 meta-data;
 * 包名、版本、名称取自包信息;用户是否已同意(isAgreed)持久化在本地设置中。
 */
object DeviceInfo {

    /** 本地设置文件与键 */
    const val PREFS_NAME = "device_info"
    const val KEY_AGREED = "sdk_user_agreed"

    /** 清单 meta-data 的键 */
    const val META_APP_ID = "app_id"
    const val META_APP_KEY = "app_key"
    const val META_PROJECT_ID = "project_id"
    const val META_CHANNEL = "channel"
    const val META_LSN = "lsn"

    /**
     * Guards runPendingAction so the SDK init runs at most once per process.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Has no initial value, so isReady is false until runPendingAction posts true.
     */
    private val state = MutableLiveData<Boolean>()
    private var metaData: Bundle? = null

    private val context: Context get() = AppContext.application

    private fun prefs() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The first lookup loads the manifest bundle and caches it. A missing bundle becomes an empty
     * one, so unknown keys give an empty string. Values pass through toString, so an integer entry
     * 12345 reads as "12345".
     */
    private fun meta(key: String): String {
        val bundle = metaData ?: (context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle())
            .also { metaData = it }
        // Bundle.get is deprecated but is needed to read entries of any type.
        @Suppress("DEPRECATION")
        return bundle.get(key)?.toString() ?: ""
    }

    /**
     * Each of these goes through meta, so they share the one cached bundle.
     */
    val appId: String get() = meta(META_APP_ID)
    val appKey: String get() = meta(META_APP_KEY)
    val projectId: String get() = meta(META_PROJECT_ID)
    val channel: String get() = meta(META_CHANNEL)
    val lsn: String get() = meta(META_LSN)

    val packageName: String get() = context.packageName

    /**
     * Reads the package info on each call. A null versionName gives an empty string.
     */
    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** 设备标识:无法读取 IMEI 时使用 Android ID */
    val deviceId: String get() = getAndroidId()

    /** OAID:本构建中没有 OAID 来源(厂商 SDK),始终为空 */
    val oaid: String get() = ""

    /** 设备信息初始化后变为 true */
    val stateLiveData: LiveData<Boolean> get() = state

    /**
     * postValue delivers later on the main thread, so this can still be false just after
     * runPendingAction returns, even while isInitialized is already true.
     */
    val isReady: Boolean get() = state.value == true

    fun isInitialized(): Boolean = initialized.get()

    /** 用户已同意时为 true(健康页签);否则为 false(奖励页签) */
    fun isAgreed(): Boolean = prefs().getBoolean(KEY_AGREED, false)

    /**
     * Reads the current configuration on each call, so it follows rotation.
     */
    fun isLandscape(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun getAppName(): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Queried on each call; deviceId returns this value. A null result becomes an empty string.
     */
    fun getAndroidId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Brand, model and Android release separated by spaces, for example "Brand Model 13".
     */
    fun getBuildInfo(): String = "${Build.BRAND} ${Build.MODEL} ${Build.VERSION.RELEASE}"

    fun getAppInfo(): AppInfo = AppInfo

    /** 首次启动时记录的时间戳;尚未记录时以 NoSuchElementException 结束 */
    fun getStoredTimestampAsync(): Single<Long> = Single.fromCallable {
        // A stored value below 1000, such as 0, fails the Single with NoSuchElementException. Any
        // larger value is emitted as is.
        MmkvStore.getInstance().getLongValue().takeIf { it >= 1000L } ?: throw NoSuchElementException()
    }

    /** 完成设备信息初始化(SDK 实现的 init)并通知观察者 */
    fun runPendingAction() {
        // Only the first caller, on any thread, passes this check; later calls do nothing.
        if (initialized.compareAndSet(false, true)) {
            // The init finishes before the ready state is posted, so observers see true only after
            // it returns.
            SdkHolder.createImpl().getImpl().init(context)
            // Drops the cached meta-data so the next lookup reloads it from the manifest.
            refreshAppInfo()
            // postValue may be called from any thread; observers receive the value later on the
            // main thread.
            state.postValue(true)
        }
    }

    /** 重新获取 OAID:本构建中没有 OAID 来源,无事可做 */
    fun requestOaidRefresh() {
    }

    /** 重新读取清单中的应用信息 */
    fun refreshAppInfo() {
        // The next meta call reloads the bundle from the package manager.
        metaData = null
    }

    /** 请求签名所用的应用信息 */
    object AppInfo {
        /**
         * Each getter reads DeviceInfo live, so values can differ between calls after
         * refreshAppInfo.
         */
        fun getAppKey(): String = appKey
        fun getAppId(): String = appId
        fun getProjectId(): String = projectId
        fun getChannel(): String = channel
        fun getPackageName(): String = packageName
        fun getDeviceId(): String = deviceId
        fun getOaid(): String = oaid
        fun getLsn(): String = lsn
        /**
         * This is the Android API level as a string, for example "33".
         */
        fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()
        val isDebug: Boolean get() = DebugMarker.isDebug()
    }
}
