/*
 * Defines the SDK contract, which also supplies ad event codes: read-only app and device
 * identifiers, init, release and reset calls, log level and user settings, a readiness value that
 * can be observed, and hooks for an activity's start, resume and stop.
 */
package app.download.api

import android.app.Activity
import android.content.Context
import lib.observable.ObservableValue

interface AppSdk : AdCallback {
    val deviceId: String
    val lsn: String
    val oaid: String
    val appName: String
    val appId: String
    val appKey: String
    val channel: String
    val projectId: String
    val appVersion: String
    val packageName: String
    fun serverUrl(): String
    fun init(context: Context)
    fun release()
    fun reset()
    fun setLogLevel(level: Int)
    fun setUserId(userId: String)
    fun sessionToken(): String?
    fun featureFlags(): FeatureFlags
    fun buildNumber(): String

    fun readyState(): ObservableValue<Boolean>
    fun onActivityResume(activity: Activity)
    fun onActivityStart(activity: Activity)
    fun onActivityStop(activity: Activity)

    /** 返回指定 SDK 的 lsn */
    companion object LsnHelper {
        @JvmStatic
        fun lsnOf(sdk: AppSdk): String = sdk.lsn
    }
}
