/*
 * Starts and stops the two hot-widget workers through ProxyWorker. Each worker is identified by
 * its class, and delays given in seconds are turned into milliseconds.
 */
package app.hotnews.worker

import app.context.AppContext
import app.core.impl.ui.hot.widget.WidgetUpdater
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit

object WorkerScheduler {
    fun scheduleAll() {
        // The news work starts after 5 seconds, while the time worker starts with no delay.
        scheduleHotNews(delaySeconds = 5)
        scheduleHotTime()
    }

    fun scheduleHotTime(delaySeconds: Long = 0) {
        val delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds)
        ProxyWorker.schedule(HotTimeWorker::class.java, delayMillis)
    }

    fun scheduleHotNews(delaySeconds: Long = 0) {
        val delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds)
        ProxyWorker.schedule(HotNewsWorker::class.java, delayMillis)
    }

    fun cancelHotNews() {
        ProxyWorker.cancel(HotNewsWorker::class.java)
    }

    fun cancelHotTime() {
        ProxyWorker.cancel(HotTimeWorker::class.java)
    }

    fun cancelAll() {
        cancelHotNews()
        cancelHotTime()
    }

    fun rescheduleIfEnabled() {
        // Only when hasWidgets is true does this update and schedule. Otherwise nothing is
        // scheduled or cancelled.
        if (WidgetUpdater.hasWidgets(AppContext.getContext())) {
            WidgetUpdater.update()
            scheduleAll()
        }
    }
}
