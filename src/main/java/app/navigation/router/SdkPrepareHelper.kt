/*
 * Runs a singleton prepare step that hands a saved callback true once the ad request entries and
 * the remote config are both present, or unconditionally when a delay timer expires. initSdk
 * stores the callback and tries to complete at once. If that fails, it observes both LiveData
 * sources on the activity's lifecycle and starts a lifecycle-scoped delay. completePrepare is the
 * shared end point: it stamps the time, fires and clears the callback, and cancels the timer.
 */
package app.navigation.router

import ad.dialog.AdLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ad.loader.RequestBuilder
import app.ad.request.ItemList
import app.storage.core.NetworkUtils
import app.config.remote.RemoteConfig2
import app.core.model.Consumer
import app.core.model.ApiResult as Result2
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.http.model.AppConfigManager
import app.net.model.ApiResponse
import app.proxy.core.timing.DeviceInfo
import app.storage.SettingsStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * SDK 准备流程辅助类。
 *
 * 等待广告请求数据与远程配置都已就绪，或在延时任务到期后，
 * 通知一次完成回调。它会持有当前的协程任务与完成回调，完成后将二者清空。
 */
class SdkPrepareHelper private constructor() {
    /**
     * Cleared after the first completion, so later successful completions find it null and do not
     * call back again.
     */
    private var onCompleteCallback: Consumer<Boolean>? = null

    /**
     * Holds the delay job from initSdk; completePrepare cancels it so that a completion driven by
     * an observer stops the pending timer.
     */
    private var initJob: Job? = null

    companion object {
        /**
         * Created on the first getInstance call; lazy's default mode is synchronized, so
         * concurrent first calls share one instance.
         */
        private val instanceLazy = lazy { SdkPrepareHelper() }

        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 212)
        }

        /**
         * 获取 [SdkPrepareHelper] 的单例实例。
         *
         * @return [SdkPrepareHelper] 的单例实例
         */
        fun getInstance(): SdkPrepareHelper = instanceLazy.value
    }

    /**
     * 初始化SDK服务并配置相关监听。
     *
     * 该方法是SDK初始化流程的起点，它会：
     * 1. 保存外部传入的完成回调 [onDoneCallback]。
     * 2. 如果广告请求数据与远程配置都已就绪，则立即完成准备流程。
     * 3. 否则启动以下异步监控：
     *   - 监控 [RequestBuilder] 的广告请求数据和 [AppConfigManager] 的配置数据。
     *   - 启动一个延时任务，到期后无条件完成准备流程。
     *
     * @param activity   用于获取生命周期，以观察实时数据变化
     * @param onDoneCallback SDK准备完成后的回调，完成时传入 true。
     */
    fun initSdk(
        activity: FragmentActivity,
        onDoneCallback: Consumer<Boolean>
    ) {
        val status = StringDecoder.decode(byteArrayOf(), 144)
        // Saved before the immediate check because completePrepare reads this field.
        onCompleteCallback = onDoneCallback
        // Returns early when both sources are already loaded, so no observers or timer are
        // started.
        if (completePrepare(status)) {
            return
        }
        // Observers follow the activity lifecycle and receive an already set value once the
        // activity is active; each non-null value retries completion, which still fails until the
        // config side is present too.
        RequestBuilder.getInstance().entries.observe(activity, object : Observer<Result2<ItemList>?> {
            override fun onChanged(adRequest: Result2<ItemList>?) {
                if (adRequest != null) {
                    completePrepare(ByteDecryptor.decryptBytes(byteArrayOf(), 175))
                    // Preload runs on every non-null ad request value, whether or not the
                    // completion attempt succeeded.
                    AdLauncher.preload(ByteDecryptor.decryptBytes(byteArrayOf(), 147))
                }
            }
        })
        AppConfigManager.getInstance().appVersionsLiveData.observe(activity, object : Observer<ApiResponse<RemoteConfig2>?> {
            override fun onChanged(configLiveData: ApiResponse<RemoteConfig2>?) {
                if (configLiveData != null) {
                    completePrepare(StringDecoder.decode(byteArrayOf(), 14))
                }
            }
        })

        val lifecycleOwner = activity
        // Acts as a fallback: after the delay it completes with the data check skipped, so the
        // callback fires even if neither source ever arrives.
        initJob = lifecycleOwner.lifecycleScope.launch {
            val delayTime = getDelayMillis()
            Logger.logError(ByteDecryptor.decryptBytes(byteArrayOf(), 86), ByteDecryptor.decryptBytes(byteArrayOf(), 12) + delayTime)
            // The delay is zero when offline, so completion is forced right away.
            delay(delayTime)
            val status = StringDecoder.decode(byteArrayOf(), 49)
            completePrepare(status, true)
        }
        ByteDecryptor.decryptBytes(byteArrayOf(), 31)
        DeviceInfo.runPendingAction()
    }

    /**
     * Returns true only when the ad request entries value and the config manager's autoConfigValue
     * are both non-null; each missing side is logged before false is returned.
     */
    fun checkLoginState(): Boolean {
        val adRequestData = RequestBuilder.getInstance().entries.value
        if (adRequestData == null) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 79))
            return false
        }
        val remoteConfig = AppConfigManager.getInstance().autoConfigValue
        if (remoteConfig == null) {
            Logger.logError(ByteDecryptor.decryptBytes(byteArrayOf(), 84), ByteDecryptor.decryptBytes(byteArrayOf(), 31))
            return false
        }
        return true
    }

    private fun completePrepare(reason: String, ignoreLoginCheck: Boolean = false): Boolean {
        val logger = Logger
        logger.logError(
            StringDecoder.decode(byteArrayOf(), 90),
            ByteDecryptor.decryptBytes(byteArrayOf(), 118) + reason + ByteDecryptor.decryptBytes(byteArrayOf(), 200) + ignoreLoginCheck
        )
        // Only the timer path passes true here, which skips the data check.
        if (!ignoreLoginCheck && !checkLoginState()) {
            return false
        }
        logger.logError(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 128))
        // getDelayMillis later reads this stored time to tell a first run from a later one.
        SettingsStore.getInstance().longValueOne = System.currentTimeMillis()
        onCompleteCallback?.accept(true)
        onCompleteCallback = null
        // When reached from the timer itself, this cancels the running job as it ends; when
        // reached from an observer, it stops the pending delay.
        initJob?.cancel()
        initJob = null
        return true
    }

    /**
     * Returns 0 when offline. Online, a stored time below 1000 (never completed, since any
     * System.currentTimeMillis stamp is far larger) gives 10000 ms; otherwise it gives 3000 ms.
     */
    fun getDelayMillis(): Long {
        val network = NetworkUtils.isNetworkConnected()
        if (!network) {
            return 0L
        }
        val isFirst = SettingsStore.getInstance().longValueOne < 1000L
        return if (isFirst) 10000L else 3000L
    }

}
