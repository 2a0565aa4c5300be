/*
 * Places the status widget through Robolectric's AppWidgetManager shadow, then checks the widget's
 * title text and that tapping the title starts the splash activity.
 */
package com.android.bbctsuwm.zictsapple

import android.appwidget.AppWidgetManager
import android.widget.TextView
import app.splash3.SplashActivity
import app.storage.core.AppContext
import app.widget2.StatusWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The status home-screen widget (app/widget2, a manifest receiver): placed, it shows the app and opens it. */
@RunWith(RobolectricTestRunner::class)
class StatusWidgetTest {

    @Test
    fun aPlacedStatusWidgetShowsTheAppsNameAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget inflates the given layout for a new widget id and has the provider update
        // it.
        val id = widgets.createWidget(StatusWidgetProvider::class.java, R.layout.widget_status)

        val title = widgets.getViewFor(id).findViewById<TextView>(R.id.widget_status_title)
        assertEquals(app.getString(R.string.app_name), title.text.toString())
        // The click fires the title's pending intent; Robolectric records the activity it starts.
        title.performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
