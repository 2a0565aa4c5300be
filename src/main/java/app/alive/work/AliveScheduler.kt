/*
 * Plans the alive worker's next run as unique WorkManager work and formats times and durations for
 * logs.
 */
package app.alive.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.storage.core.AppContext
import com.tz.gg.appproxy.wk.AppAliveWork
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Plans the next run of the daily alive worker and formats the times it logs. */
object AliveScheduler {

    /**
     * Builds a new SimpleDateFormat on each call, so callers share no formatter.
     */
    fun formatTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)

    fun formatDuration(millis: Long): String {
        // For example, 3,725,000 ms is 3725 s, which gives "1:02:05". Hours are not wrapped at 24.
        val seconds = millis / 1000
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    fun scheduleAppAlive(delaySeconds: Long) {
        val request = OneTimeWorkRequest.Builder(AppAliveWork::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .build()
        // REPLACE cancels any pending run under the class name and restarts the delay, so only one
        // run is ever queued.
        WorkManager.getInstance(AppContext.application)
            .enqueueUniqueWork(AppAliveWork::class.java.name, ExistingWorkPolicy.REPLACE, request)
    }
}
