/*
 * Opens TabHostActivity with the reward tabs, selects the Video tab, and reads Robolectric's
 * ShadowLog to check that the SDK report logged both the tab's event and the home event. reported
 * cuts each DNReport message down to the text after "eventId : ".
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import app.home.tabs.TabRegistry
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.CoinsArea

/**
 * Analytics events: pages send them through EventDispatcher (directly, or through its Analytics
 * form); the listener the start adds (app/init4) hands each on to the SDK's event report.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The pages' requests go to a server serving CoinsArea, which is stopped after each test.
     */
    private val server = TestServer.serve(CoinsArea())

    init {
        AppContext.attach(app)
        MMKV.initialize(app)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    /** The events the SDK's report was given (it logs each under "DNReport"). */
    private fun reported() = ShadowLog.getLogsForTag("DNReport").map { it.msg.substringAfter("eventId : ") }

    @Test
    fun tappingTheVideoTabSendsItsEventAndItsPageSendsTheHomeEvent() {
        // Not agreed (the default): the reward tabs, among them the Video tab (type 1600).
        TabRegistry.registerTabs()
        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val index = activity.items.indexOfFirst { it.getType() == 1600 }
        // An index above 0 is not the tab selected at start, so selecting it really changes the
        // selection.
        assertTrue(index > 0)
        // Clears what was logged while the activity started, so only events from the tap and the
        // page remain.
        ShadowLog.clear()

        // The tab's tap (VideoTab.track, EventDispatcher.navigate), then its page shown
        // (VideoMoneyHomeFragment.onResume, the Analytics form).
        activity.tabLayout!!.getTabAt(index)!!.select()
        // Lets the page's resume run so that its event is logged.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reported().toString(), "Z_tab_video" in reported())
        assertTrue(reported().toString(), "app_home" in reported())
    }
}
