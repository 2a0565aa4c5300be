package app.shell.ui.screen.main.home

import android.content.Context
import app.home.tabs.TabRegistry
import app.inventory.slot.SlotRegistry
import app.main.tabs.view.TabItemView
import app.proxy.core.timing.DeviceInfo
import app.storage.core.AppContext
import com.android.bbctsuwm.zictsapple.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.app.Activity
import android.widget.FrameLayout
import app.badge.view.BadgeView

@RunWith(RobolectricTestRunner::class)
class TabHostActivityTest {

    /** Slot types in the bundled layout's order: Running, the reward tabs, Healthy, Water. */
    private val allTypes = listOf(1300, 1303, 1307, 1306, 4, 900, 1600, 1304, 1308, 1305)

    /** Once agreed, the reward slots are skipped: Running, Healthy, Water. */
    private val agreedTypes = listOf(1300, 1308, 1305)

    /** The pages call the server, which the setting points at the stand-in, as the start command does. */
    private val server = TestServer.serve()

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    @Test
    fun showsTheHealthTabsWhenAgreed() {
        checkMainScreen(agreed = true, expectedSlots = agreedTypes)
    }

    @Test
    fun showsTheRewardTabsWhenNotAgreed() {
        checkMainScreen(agreed = false, expectedSlots = allTypes)
    }

    private fun checkMainScreen(agreed: Boolean, expectedSlots: List<Int>) {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        app.getSharedPreferences(DeviceInfo.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(DeviceInfo.KEY_AGREED, agreed).commit()
        // Fresh tab instances for this run (the Application registers them at start).
        TabRegistry.registerTabs()

        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()

        // The slots the layout gives for this isAgreed value.
        val slots = SlotRegistry.instance.getSlots()!!
        assertEquals(expectedSlots, slots.map { it.getType() })

        // The tabs shown: those of the slots whose page could be made, in order.
        val withPage = slots.filter { it.fragment != null }
        val tabLayout = activity.tabLayout!!
        assertEquals(withPage.map { it.getType() }, activity.items.map { it.getType() })
        assertEquals(withPage.size, tabLayout.tabCount)
        assertEquals(withPage.size, activity.viewPager!!.adapter!!.count)
        for (i in 0 until tabLayout.tabCount) {
            val view = tabLayout.getTabAt(i)!!.customView
            assertTrue(view is TabItemView)
            assertEquals(withPage[i].title, (view as TabItemView).binding.tabTv.text.toString())
        }
    }

    @Test
    fun aBadgeTabAttachedAgainKeepsOneLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = FrameLayout(activity)
        activity.setContentView(box)
        val badge = BadgeView(activity).apply { mName = "Run" }

        // The tab is attached, detached and attached again, as a paging tab container does.
        box.addView(badge)
        box.removeView(badge)
        box.addView(badge)
        badge.setText("Walk")
        badge.setBadge(3)

        assertEquals(1, badge.childCount)
        assertEquals("Walk", badge.findViewById<android.widget.TextView>(com.android.bbctsuwm.zictsapple.R.id.nameText).text.toString())
    }
}
