/*
 * Requests the auto config from AppConfigManager on a schedule built from a stored last-run time
 * and a remotely configured interval. getDelay computes how long to wait until that interval has
 * passed. isEnabled turns the channel off while the network is offline. runCount lives in the
 * companion, so all instances share it, and it decides whether a request is flagged as a repeat.
 */
package app.proxy.core.timing.worker.delay

import app.core.channel.BaseChannel
import app.storage.core.Preferences as PrefsStore
import app.config.remote.ConfigReader
import app.audit.root.RootTag
import app.http.model.AppConfigManager
import app.proxy.keepalive.worker.NetworkStatus
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * Worker that periodically requests the auto config.
 *
 * It is only enabled while [NetworkStatus.isOffline] returns false.
 */
class DelayedRetryWorker : BaseChannel() {

    val intervalMillis: Long
        get() = ConfigReader.getAutoConfigIntervalSeconds(21600L) * 1000L

    override fun isEnabled(): Boolean {
        return !NetworkStatus.isOffline()
    }

    override suspend fun awaitResult(): Boolean {
        RootTag.logger.logDebug(
            ByteDecryptor.decrypt(byteArrayOf(), 215),
            ByteDecryptor.decrypt(byteArrayOf(), 234) + runCount
        )
        // The flag is false until setEnabled has been called at least once, and true from then on.
        return AppConfigManager.getInstance().requestAutoConfig(runCount > 0)
    }

    override fun setEnabled(enabled: Boolean) {
        runCount++
    }

    override fun getDelay(attempt: Int): Long {
        val lastRun = lastRunTime
        val elapsed = System.currentTimeMillis() - lastRun
        val interval = intervalMillis

        // Example: an interval of 21,600,000 ms with the last run one hour ago gives an elapsed
        // time of 3,600,000, so the delay is 18,000,000. With no stored time, elapsed is huge and
        // the full interval is returned.
        if (elapsed <= interval) {
            return interval - elapsed
        }

        return interval
    }

    val lastRunTime: Long
        get() = PrefsStore.getLong(StringDecoder.decrypt(byteArrayOf(), 4), 0L)

    companion object {
        /** Incremented on every call to [setEnabled]. */
        @JvmField
        var runCount: Int = 0

        init {
            // Decodes two strings on class load; the results are not used.
            ByteDecryptor.decrypt(byteArrayOf(), 165)
            StringDecoder.decrypt(byteArrayOf(), 231)
        }
    }
}
