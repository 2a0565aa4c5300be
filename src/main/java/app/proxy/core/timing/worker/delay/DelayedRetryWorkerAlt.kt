/*
 * Mirrors DelayedRetryWorker, but requests the plain config through requestConfig and reads its
 * interval from getConfigIntervalSeconds. It keeps its own runCount in its own companion, so the
 * two workers count their runs separately.
 */
package app.proxy.core.timing.worker.delay

import app.core.channel.BaseChannel
import app.storage.core.Preferences as PrefsStore
import app.config.remote.ConfigReader
import app.audit.root.RootTag
import app.http.model.AppConfigManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class DelayedRetryWorkerAlt : BaseChannel() {

    val intervalMillis: Long
        get() = ConfigReader.getConfigIntervalSeconds(21600L) * 1000L

    override suspend fun awaitResult(): Boolean {
        RootTag.logger.logDebug(
            ByteDecryptor.decrypt(byteArrayOf(), 230),
            ByteDecryptor.decrypt(byteArrayOf(), 104) + runCount
        )
        // runCount > 0 stays false until setEnabled has been called, which increments the counter
        // and ignores its argument.
        return AppConfigManager.getInstance().requestConfig(runCount > 0)
    }

    override fun setEnabled(enabled: Boolean) {
        runCount++
    }

    override fun getDelay(attempt: Int): Long {
        val lastRun = lastRunTime
        val elapsed = System.currentTimeMillis() - lastRun
        val interval = intervalMillis

        if (elapsed <= interval) {
            return interval - elapsed
        }

        return interval
    }

    /**
     * The default is 0, so before any time is stored, the elapsed time exceeds the interval and
     * getDelay returns the full interval.
     */
    val lastRunTime: Long
        get() = PrefsStore.getLong(ByteDecryptor.decrypt(byteArrayOf(), 94), 0L)

    companion object {
        @JvmField
        var runCount: Int = 0

        init {
            // Decodes two strings on class load; the results are not used.
            ByteDecryptor.decrypt(byteArrayOf(), 66)
            StringDecoder.decrypt(byteArrayOf(), 229)
        }
    }
}
