/*
 * Enqueues the notification update through UpdateScheduler and polls WorkManager for the unique
 * work "app:notify:up" until it ends. It then reads the posted notification from Robolectric's
 * NotificationManager shadow and checks that the notification and its channel exist.
 */
package com.android.bbctsuwm.zictsapple

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.notify.UpdateScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification update: the scheduled work builds the app's notification and posts it on its channel. */
@RunWith(RobolectricTestRunner::class)
class NotifyUpdateTest {

    @Test
    fun theScheduledUpdatePostsTheAppNotification() {
        val app = RuntimeEnvironment.getApplication()
        UpdateScheduler.enqueueUpdate(0)

        // The work runs on WorkManager's own threads; wait until it has finished.
        val work = WorkManager.getInstance(app)
        var state: WorkInfo.State? = null
        var tries = 0
        // At most 200 tries 25 ms apart, about 5 s. The loop stops at any finished state
        // (succeeded, failed or cancelled), so the assertion below tells them apart.
        while (state?.isFinished != true && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
            // firstOrNull gives a null state until the work is known to WorkManager.
            state = work.getWorkInfosForUniqueWork("app:notify:up").get().firstOrNull()?.state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)

        // The one notification, under the channel the factory creates.
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // getNotification returns null when nothing was posted under that id, which the next line
        // reports.
        val notification = manager.getNotification(33841)
        assertNotNull(notification)
        assertEquals("rich_man", notification.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("rich_man"))
    }
}
