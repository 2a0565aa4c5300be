/*
 * Fetches remote configuration through a lazily created service and publishes each result on its
 * own LiveData stream. requestConfig feeds the RemoteConfig2 stream, and requestAutoConfig feeds
 * the ReportEvent stream that getMaxLatency reads. Each of these two tries a primary request
 * unless canDebug is set. It then falls back to a detail request. When that detail request
 * succeeds, a timestamp is stored in preferences and the result is saved through the service. A
 * result is posted only when its stream is still empty or the request succeeded, so a failed
 * refresh leaves earlier data visible.
 */
package app.http.model

import androidx.lifecycle.LiveData
import app.audit.root.RootTag
import app.config.remote.RemoteConfig2
import app.config.remote.AdInstance as ReportEvent
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.net.model.ApiResponse
import app.http.model.impl.lambda.AppConfigImpl
import app.storage.core.Preferences as PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class AppConfigManager private constructor() {

    /**
     * Built on first access; all requests and cacheExpiry go through this one service object.
     */
    val apiService: StoreApi by lazy { AppConfigImpl() }

    private val autoConfig = MutableLiveData<ApiResponse<RemoteConfig2>>()
    val autoConfigLiveData: LiveData<ApiResponse<RemoteConfig2>> = autoConfig

    private val appVersions = MutableLiveData<ApiResponse<ReportEvent>>()
    val appVersionsLiveData: LiveData<ApiResponse<ReportEvent>> = appVersions

    /**
     * postValue schedules its update, so a read made right after a request may still return the
     * previous value.
     */
    val appVersionsValue: ApiResponse<ReportEvent>? get() = appVersions.getValue()

    /**
     * Null when nothing has been posted yet or the posted response carries no data, in which case
     * getMaxLatency falls back to 0.
     */
    val latestAppVersionValue: ReportEvent? get() = appVersionsValue?.data

    val cacheExpiry: Long get() = apiService.cacheExpiry

    val autoConfigValue: ApiResponse<RemoteConfig2>? get() = autoConfig.getValue()

    /** The deep-link pool's latency limit (ms) from the latest config. */
    fun getMaxLatency(): Long = latestAppVersionValue?.getAppConfig()?.getMaxLatency() ?: 0L

    /**
     * Returns true only for a successful response whose data is a non-empty list; each item's
     * dispatch runs in list order, and nothing is published to LiveData.
     */
    suspend fun requestAppVersions(): Boolean {
        var success = false

        RootTag.instance.log(StringDecoder.decode(byteArrayOf(), 82), ByteDecryptor.decode(byteArrayOf(), 142))
        val response = apiService.getAppVersions()

        RootTag.instance.log(ByteDecryptor.decode(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 204) + response)

        // A failure, or a success with null or empty data, leaves success false.
        if (!response.isSuccess) {
            RootTag.instance.log(StringDecoder.decode(byteArrayOf(), 246), ByteDecryptor.decode(byteArrayOf(), 109))
        } else {
            response.data?.takeIf { it.isNotEmpty() }?.let { message ->
                message.forEach { versionItem ->
                    versionItem.dispatch()
                }
                success = true
            }
        }
        RootTag.instance.log(ByteDecryptor.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 15) + success)
        return success
    }

    suspend fun requestAutoConfig(canDebug: Boolean): Boolean {
        RootTag.instance.log(StringDecoder.decode(byteArrayOf(), 138), ByteDecryptor.decode(byteArrayOf(), 136) + canDebug)

        // Trace: canDebug false and getAutoConfig fails, so the detail request runs; if that also
        // fails while a value is already cached, nothing is posted.
        var response: ApiResponse<ReportEvent>? = null

        if (!canDebug) {
            response = apiService.getAutoConfig()
            RootTag.instance.log(
                ByteDecryptor.decode(byteArrayOf(), 90),
                StringDecoder.decode(byteArrayOf(), 226) + response?.code
            )
        }
        // Fall back to the detailed request when the list request was skipped or failed.
        if (canDebug || response?.isSuccess != true) {
            response = apiService.getAutoConfigDetail()
            // The timestamp and save happen only on detail success; a successful primary request
            // skips both.
            if (response.isSuccess) {
                PrefsStore.put(StringDecoder.decode(byteArrayOf(), 59), System.currentTimeMillis())
                val saved = apiService.saveAutoConfig(response)
                RootTag.instance.log(
                    StringDecoder.decode(byteArrayOf(), 29),
                    StringDecoder.decode(byteArrayOf(), 174) + saved
                )
            }
        }

        // Publish on the main thread when nothing is cached yet or the request succeeded.
        if (appVersionsValue == null || response?.isSuccess == true) {
            // Posting also happens for a failed response when the stream is empty, so observers
            // always get a first value.
            withContext(Dispatchers.Main) {
                appVersions.postValue(response)
            }
        }

        RootTag.instance.log(ByteDecryptor.decode(byteArrayOf(), 85), ByteDecryptor.decode(byteArrayOf(), 92) + response)

        // Reports whether any response object was obtained, not whether it succeeded; a failed
        // detail response still returns true.
        return response != null
    }

    /**
     * Same flow as requestAutoConfig, but for RemoteConfig2, using its own preference key and the
     * autoConfig stream.
     */
    suspend fun requestConfig(canDebug: Boolean): Boolean {
        RootTag.instance.log(ByteDecryptor.decode(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 194) + canDebug)

        var response: ApiResponse<RemoteConfig2>? = null

        if (!canDebug) {
            response = apiService.getConfig()
            RootTag.instance.log(
                ByteDecryptor.decode(byteArrayOf(), 254),
                ByteDecryptor.decode(byteArrayOf(), 107) + response
            )
        }
        // Fall back to the detailed request when the list request was skipped or failed.
        if (canDebug || response?.isSuccess != true) {
            response = apiService.getConfigDetail()
            if (response.isSuccess) {
                PrefsStore.put(ByteDecryptor.decode(byteArrayOf(), 32), System.currentTimeMillis())
                val saved = apiService.saveConfig(response)
                RootTag.instance.log(
                    StringDecoder.decode(byteArrayOf(), 18),
                    StringDecoder.decode(byteArrayOf(), 65) + saved
                )
            }
        }

        // Publish on the main thread when nothing is cached yet or the request succeeded.
        if (autoConfigValue == null || response?.isSuccess == true) {
            withContext(Dispatchers.Main) {
                autoConfig.postValue(response)
            }
        }

        RootTag.instance.log(ByteDecryptor.decode(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 111) + response)

        return response != null
    }

    /**
     * instance, getInstance and get all return one lazily built object, and the private
     * constructor prevents others.
     */
    companion object {
        @get:JvmName("instance")
        val instance: AppConfigManager by lazy { AppConfigManager() }

        fun getInstance(): AppConfigManager = instance

        init {
            // Runs once when the companion is initialised, before the first read of instance; the
            // result is discarded.
            StringDecoder.decode(byteArrayOf(), 10)
        }

        fun get(): AppConfigManager = instance
    }

}
