/*
 * Checks three pieces of shared app state: the auto config result, the proxy config entries and
 * the app versions result. For each one that is missing or failed, it schedules a follow-up
 * worker. isEnabled ORs the same three checks that awaitResult tests one by one, so the worker
 * runs whenever any of them would schedule something.
 */
package app.proxy.core.timing.worker.delay

import app.ad.loader.RequestBuilder
import app.image.log.LogWrapper
import app.core.channel.BaseChannel
import app.http.model.AppConfigManager
import fragment.DefaultName as LogTag
import app.crypto.codec.ByteDecryptor as SecondaryStringDecoder
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 定时任务
 */
class ConfigCheckWorker : BaseChannel() {


    /**
     * True while RequestBuilder's entries value is still null; awaitResult then schedules
     * ProxyConfigWorker.
     */
    fun isProxyConfigMissing(): Boolean {
        val config = RequestBuilder.getInstance().entries.value
        return config == null
    }

    /**
     * A null value means no versions result yet, and isFailure means the fetch failed; either
     * leads to DelayedRetryWorker being scheduled.
     */
    fun isCheckSkipped(): Boolean {
        val versionInfo = AppConfigManager.getInstance().appVersionsValue
        return versionInfo == null || versionInfo.isFailure
    }

    override fun isEnabled(): Boolean {
        return isCheckRequired() || isProxyConfigMissing() || isCheckSkipped()
    }
    /**
     * Same null-or-failure test as isCheckSkipped, but on autoConfigValue; true leads to
     * DelayedRetryWorkerAlt.
     */
    fun isCheckRequired(): Boolean {
        val result = AppConfigManager.getInstance().autoConfigValue
        return result == null || result.isFailure
    }

    /**
     * The three checks are independent, so one run can schedule up to three workers, at 0, 1 and 2
     * seconds. It returns true whatever was scheduled.
     */
    override suspend fun awaitResult(): Boolean {
        if (isCheckRequired()) {
            LogWrapper.logVerbose(
                LogTag.instance,
                StringDecoder.decode(
                    byteArrayOf(),
                    143
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    138
                )
            )
            // The scheduling call runs on Dispatchers.Main, and this suspend call waits until it
            // returns before the next check.
            withContext(Dispatchers.Main) {
                ProxyWorker.schedule(DelayedRetryWorkerAlt::class.java, TimeUnit.SECONDS.toMillis(0))
            }
        }

        if (isProxyConfigMissing()) {
            LogWrapper.logVerbose(
                LogTag.instance,
                StringDecoder.decode(
                    byteArrayOf(),
                    28
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    189
                )
            )
            withContext(Dispatchers.Main) {
                ProxyWorker.schedule(ProxyConfigWorker::class.java, TimeUnit.SECONDS.toMillis(1))
            }
        }

        if (isCheckSkipped()) {
            LogWrapper.logVerbose(
                LogTag.instance,
                StringDecoder.decode(
                    byteArrayOf(),
                    198
                ),
                SecondaryStringDecoder.decode(
                    byteArrayOf(),
                    191
                )
            )
            withContext(Dispatchers.Main) {
                ProxyWorker.schedule(DelayedRetryWorker::class.java, TimeUnit.SECONDS.toMillis(2))
            }
        }

        return true


    }

    /**
     * The attempt count is ignored, so every retry waits a flat 30 seconds (30000 ms).
     */
    override fun getDelay(attempt: Int): Long {
        return TimeUnit.SECONDS.toMillis(30)
    }

    companion object

}
