/*
 * Refreshes DeviceInfo's OAID and app info at most once per hour. The time of each completed
 * refresh is stored in preferences, and the next delay is derived from it.
 */
package app.proxy.core.timing.worker.delay

import app.core.channel.BaseChannel
import app.storage.core.Preferences as PrefsStore
import app.proxy.core.timing.DeviceInfo
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * Worker that runs the [DeviceInfo] refresh at most once per hour.
 */
class ThrottleWorker : BaseChannel() {

    val lastRunTime: Long
        get() = PrefsStore.getLong(ByteDecryptor.decrypt(byteArrayOf(), 219), 0L)

    override suspend fun awaitResult(): Boolean {
        val elapsed = System.currentTimeMillis() - lastRunTime

        if (elapsed >= 3600000L) {
            val device = DeviceInfo
            if (device.isInitialized()) {
                device.requestOaidRefresh()
                device.refreshAppInfo()
                // The time is saved only when DeviceInfo was initialized, so an uninitialized
                // device is tried again on the next run rather than an hour later.
                setLastRunTime(System.currentTimeMillis())
            }
        }

        // Reports success whether or not a refresh took place.
        return true
    }

    override fun getDelay(attempt: Int): Long {
        val elapsed = System.currentTimeMillis() - lastRunTime
        // Example: 1,000,000 ms since the last refresh gives a delay of 2,600,000; an hour or more
        // gives the full 3,600,000.
        return if (elapsed >= 3600000L) 3600000L
               else 3600000L - elapsed
    }

    fun setLastRunTime(time: Long) {
        PrefsStore.put(StringDecoder.decrypt(byteArrayOf(), 251), time)
    }

    companion object {
        init {
            // Decodes two strings on class load; the results are not used.
            StringDecoder.decrypt(byteArrayOf(), 185)
            ByteDecryptor.decrypt(byteArrayOf(), 58)
        }
    }
}
