/*
 * Home-screen widget provider. When the widget is enabled, it marks widget setup as done in
 * RewardPrefs and schedules rendering with the value 60L. Each update pushes a freshly rendered
 * view to every requested widget id.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.reward.store.RewardPrefs
import app.common.feature.widget.render.WidgetRenderer

internal class StatusWidgetProvider : AppWidgetProvider() {

    @JvmField
    val renderer = WidgetRenderer()

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // A null context skips both the setup flag and the schedule call.
        context?.run {
            RewardPrefs.getInstance().setWidgetSettingDone(true)
            WidgetRenderer.schedule(this, 60L)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            // render runs once per id, so three ids mean three separate render calls with the same
            // context.
            appWidgetManager.updateAppWidget(it, renderer.render(context))
        }
    }
}
