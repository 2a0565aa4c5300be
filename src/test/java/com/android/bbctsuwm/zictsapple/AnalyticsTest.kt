package com.android.bbctsuwm.zictsapple

import android.os.Looper
import app.file.open.Navigator
import app.home.tabs.TabRegistry
import app.proxy.core.timing.EventDispatcher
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
import stubs.server.CoinsArea

/**
 * Analytics events: pages send them through EventDispatcher (directly, or through its Analytics
 * form), which hands each to the listeners added to it. The app adds none at start, so the test
 * adds one and checks that a tab's tap and the page it shows reach it.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.serve(CoinsArea())
    private val events = mutableListOf<String>()
    private val listener = object : Navigator {
        override fun navigate(path: String) { events.add(path) }
        override fun navigateWithParams(path: String, params: Map<String, String>) { events.add(path) }
    }

    init {
        AppContext.attach(app)
        MMKV.initialize(app)
        EventDispatcher.addListener(listener)
    }

    @After
    fun stop() {
        EventDispatcher.listeners.remove(listener)
        TestServer.stop(server)
    }

    @Test
    fun tappingTheVideoTabSendsItsEventAndItsPageSendsTheHomeEvent() {
        // Not agreed (the default): the reward tabs, among them the Video tab (type 1600).
        TabRegistry.registerTabs()
        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val index = activity.items.indexOfFirst { it.getType() == 1600 }
        assertTrue(index > 0)
        events.clear()

        // The tab's tap (VideoTab.track, EventDispatcher.navigate), then its page shown
        // (VideoMoneyHomeFragment.onResume, the Analytics form).
        activity.tabLayout!!.getTabAt(index)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.toString(), "Z_tab_video" in events)
        assertTrue(events.toString(), "app_home" in events)
    }
}
