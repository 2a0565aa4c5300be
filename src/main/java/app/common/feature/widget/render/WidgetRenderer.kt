/*
 * Builds the status widget's RemoteViews and can redraw every placed instance later. render sets
 * the title to the app name and, when the package has a launch intent, makes a tap on it open that
 * intent; schedule posts a redraw on the main looper that pushes a fresh render to every widget id
 * found.
 */
package app.common.feature.widget.render

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import app.widget2.StatusWidgetProvider
import com.android.bbctsuwm.zictsapple.R

/**
 * Draws the status home-screen widget ([StatusWidgetProvider]): the app's name, opening the app
 * when tapped.
 */
class WidgetRenderer {

    fun render(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_status)
        views.setTextViewText(R.id.widget_status_title, context.getString(R.string.app_name))
        // Without a launch intent the title simply has no click action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            val pending = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.widget_status_title, pending)
        }
        return views
    }

    companion object {

        /** Draws every placed status widget again [delaySeconds] seconds from now. */
        fun schedule(context: Context, delaySeconds: Long) {
            // The application context keeps the delayed task from holding an activity;
            // delaySeconds 5 posts it 5000 ms later, and no placed widgets means nothing is
            // updated.
            val appContext = context.applicationContext
            Handler(Looper.getMainLooper()).postDelayed({
                val manager = AppWidgetManager.getInstance(appContext)
                val ids = manager.getAppWidgetIds(ComponentName(appContext, StatusWidgetProvider::class.java))
                if (ids.isNotEmpty()) manager.updateAppWidget(ids, WidgetRenderer().render(appContext))
            }, delaySeconds * 1000L)
        }
    }
}
