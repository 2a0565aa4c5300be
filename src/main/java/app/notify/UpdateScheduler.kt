/*
 * Schedules one run of NotifyUpdateWork through WorkManager, optionally delayed, under a single
 * unique work name.
 */
package app.notify

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.fragment.AppContextHolder
import com.cc.run.service.NotifyUpdateWork
import java.util.concurrent.TimeUnit

object UpdateScheduler {

    private val context: Context
        get() = AppContextHolder.getContext()

    @JvmStatic
    fun enqueueUpdate(delaySeconds: Long) {
        val request = OneTimeWorkRequest.Builder(NotifyUpdateWork::class.java).apply {

            // A zero or negative delay skips setInitialDelay, so the work can run right away.
            if (delaySeconds > 0) {
                setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            }

        }.build()

        // REPLACE cancels any existing work named app:notify:up, so only the newest request
        // remains queued.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("app:notify:up", ExistingWorkPolicy.REPLACE, request)
    }
}
