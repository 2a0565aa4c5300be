/*
 * Pushes changes to each placed instance of the HotWidgetProvider home-screen widget and reports
 * success as a Boolean. update rebuilds each widget's RemoteViews from a fresh HotNewsWidgetViews,
 * while refreshWidgets only signals that the list view's data changed so its collection adapter
 * reloads. Both of these, and hasWidgets, return false below Android O. update, refreshWidgets and
 * hasWidgetInstances catch exceptions, print them and return false instead of throwing.
 */
package app.core.impl.ui.hot.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.storage.core.AppContext
import app.core.impl.ui.ResourceIds
import app.hotnews.widget.HotNewsWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

object WidgetUpdater {
    fun update(): Boolean {
        // Returns false on older versions even if widgets exist, so callers cannot tell that case
        // apart from a failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val ctx = AppContext.context
            val mgr = getAppWidgetManager(ctx)
            val component = ComponentName(ctx, HotWidgetProvider::class.java)
            val ids = mgr.getAppWidgetIds(component)
            ids?.let { widgetIds ->
                for (widgetId in widgetIds) {
                    val views = HotNewsWidgetViews()
                    views.update()
                    mgr.updateAppWidget(widgetId, views)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun refreshWidgets(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val ctx = AppContext.context
            val mgr = getAppWidgetManager(ctx)
            val component = ComponentName(ctx, HotWidgetProvider::class.java)
            val ids = mgr.getAppWidgetIds(component)
            ids?.let { widgetIds ->
                for (id in widgetIds) {
                    // Only the collection data is invalidated; the widget's other views are left
                    // as they are.
                    mgr.notifyAppWidgetViewDataChanged(id, ResourceIds.listView)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun hasWidgets(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return hasWidgetInstances(
            getAppWidgetManager(context),
            ComponentName(context, HotWidgetProvider::class.java)
        )
    }

    fun hasWidgetInstances(
        manager: AppWidgetManager,
        component: ComponentName
    ): Boolean {
        return try {
            val ids = manager.getAppWidgetIds(component)
            // An empty id array, e.g. after all widgets are removed, counts the same as null: no
            // instances.
            ids != null && ids.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }
}
