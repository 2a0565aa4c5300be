/*
 * Builds and posts a persistent notification whose custom layout shows AppConfig.retryCount and
 * opens the app's MAIN action when tapped. buildNotification creates the tap PendingIntent and
 * hands it to buildRemoteViews, which uses it as the layout root's click target. It then registers
 * the channel on Android O and later and posts under a fixed ID, so each call replaces the earlier
 * notification.
 */
package app.notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ui.fragment.AppContextHolder
import app.common.log.LogConfig.Logger
import com.mc.cpyr.running.common.bank.AppConfig
import com.android.bbctsuwm.zictsapple.R

class NotificationFactory {

    /**
     * Resolved from AppContextHolder on each access rather than held in a field.
     */
    private val context: Context
        get() = AppContextHolder.getContext()

    fun buildNotification(): android.app.Notification {
        val manager = NotificationManagerCompat.from(context)

        val intent = Intent("${context.packageName}.page.MAIN").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // With fixed request code 33841 and FLAG_UPDATE_CURRENT, repeated calls reuse one
        // PendingIntent and refresh its contents instead of creating new ones.
        val pending = PendingIntent.getActivity(context, 33841, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, "rich_man").apply {
            setCustomContentView(buildRemoteViews(pending))
            setContentTitle(context.getString(R.string.app_name))
            setSmallIcon(R.drawable.ic_notify)
            setOngoing(true)
            setContentIntent(pending)
            setAutoCancel(false)
            setPriority(0)
            setVisibility(NotificationCompat.VISIBILITY_SECRET)
        }

        val notification = builder.build()
        // Notification channels exist only from API 26, so older devices skip channel creation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = android.app.NotificationChannel(
                "rich_man",
                context.getString(R.string.app_name),
                android.app.NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setSound(null, null)
            }
            manager.createNotificationChannel(channel)
        }

        // Posting under the same ID 33841 each time replaces the shown notification rather than
        // adding another.
        manager.notify(33841, notification)
        Logger.log("notification refreshed")
        return notification
    }

    fun buildRemoteViews(intent: PendingIntent): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_notify).apply {
            this.setTextViewText(R.id.tv_notify_value, AppConfig.retryCount.toString())
            this.setOnClickPendingIntent(R.id.notify_root, intent)
        }
    }
}
