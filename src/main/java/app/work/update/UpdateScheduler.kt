/*
 * Queues the NetworkUpdate worker as one uniquely named WorkManager job, with an optional delay in
 * seconds.
 */
package app.work.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.fragment.AppContextHolder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit

object UpdateScheduler {
    @Volatile
    var enabled = true

    /**
     * Resolved again on each access instead of being cached.
     */
    private val context: Context get() = AppContextHolder.getContext()

    @JvmStatic
    fun scheduleUpdate(delaySec: Long) {
        val builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A zero or negative delay lets the work run as soon as its constraints allow.
        if (delaySec > 0) {
            builder.setInitialDelay(delaySec, TimeUnit.SECONDS)
        }
        builder.addTag(StringDecoder.decryptBytes(byteArrayOf(), 42))

        val request = builder.build()

        // REPLACE cancels any pending or running job with the same name, so only the newest
        // request survives.
        WorkManager.getInstance(context).enqueueUniqueWork(
            StringDecoder.decryptBytes(byteArrayOf(), 212),
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
