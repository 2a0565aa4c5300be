package app.proxy.core.timing.worker.delay

import app.core.channel.BaseChannel
import app.storage.core.Preferences as PrefsStore
import app.config.remote.ConfigReader
import app.http.model.AppConfigManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * Worker that requests the app versions once the interval read from
 * [ConfigReader] has passed since the last successful run.
 */
class AppVersionsWorker : BaseChannel() {

    val intervalMillis: Long
        get() = ConfigReader.getVersionsIntervalSeconds(3600L) * 1000L

    override suspend fun awaitResult(): Boolean {
        val elapsed = System.currentTimeMillis() - lastRunTime
        if (elapsed < intervalMillis) return false

        val success = AppConfigManager.getInstance().requestAppVersions()

        if (success) {
            PrefsStore.put(
                ByteDecryptor.decrypt(byteArrayOf(), 252),
                System.currentTimeMillis()
            )
        }

        return success
    }

    override fun getDelay(attempt: Int): Long {
        val elapsed = System.currentTimeMillis() - lastRunTime
        val interval = intervalMillis
        return if (elapsed >= interval) interval
               else interval - elapsed
    }

    val lastRunTime: Long
        get() = PrefsStore.getLong(StringDecoder.decrypt(byteArrayOf(), 72), 0L)

    companion object {
        init {
            // Decodes two strings on class load; the results are not used.
            ByteDecryptor.decrypt(byteArrayOf(), 64)
            StringDecoder.decrypt(byteArrayOf(), 136)
        }
    }
}
