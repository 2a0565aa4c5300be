/*
 * Checks the Water tab of the main screen against a stored water record. waterPage writes the
 * record through EntityFetcher, marks the user agreed, builds TabHostActivity and moves its pager
 * to the tab of type 1305; addCup logs a cup through the footer's dialog. One test starts from no
 * cups and logs one; the other stores the eight-cup goal for today and checks that the footer
 * refuses a ninth. The main looper is idled after each action so posted work has run before views
 * are read, and @After writes an empty record back.
 */
package com.cc.bb.apacket15.water.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.feature.water.main.ui.view.dialog.WaterSucDialog
import app.home.tabs.TabRegistry
import app.player.data.remote.EntityFetcher
import app.proxy.core.timing.DeviceInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import app.ui.adapter.entity.ItemGroup
import com.android.bbctsuwm.zictsapple.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WaterFragmentTest {

    @After
    fun emptyTheRecord() {
        // Both cases write the water record: leave it empty, as the other water tests start from.
        EntityFetcher().fetchEntity(ItemGroup(arrayListOf()))?.blockingGet()
    }

    /** Opens the agreed main screen with [record] stored, and returns its Water tab page (type 1305). */
    private fun waterPage(record: ItemGroup): WaterFragment {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        // commit writes synchronously, so the agreed flag is stored before the activity is built.
        app.getSharedPreferences(DeviceInfo.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(DeviceInfo.KEY_AGREED, true).commit()
        EntityFetcher().fetchEntity(record)?.blockingGet()
        TabRegistry.registerTabs()

        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val index = activity.items.indexOfFirst { it.getType() == 1305 }
        assertTrue(index >= 0)
        // Moving the pager and idling gets the returned fragment's view created before callers use
        // requireView.
        activity.viewPager!!.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return activity.items[index].fragment as WaterFragment
    }

    /** The footer opens the dialog; its button logs one cup. */
    private fun addCup(page: WaterFragment) {
        page.requireView().findViewById<View>(R.id.footerText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // findFragmentByTag gives null when the footer opened no dialog, and the cast then fails.
        val dialog = page.childFragmentManager.findFragmentByTag("WaterSucDialog") as WaterSucDialog
        dialog.requireView().findViewById<View>(R.id.waterSucOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreedMainScreenShowsTheWaterTabAndACupUpdatesTheCount() {
        // No cups yet: the store the page reads holds an empty record.
        val page = waterPage(ItemGroup(arrayListOf()))
        addCup(page)
        val view = page.requireView()

        // One cup: 300 ml, 1/8 of the goal, and the water panel replaces the empty card.
        assertEquals("今日已喝1杯水", view.findViewById<TextView>(R.id.waterProgressTips).text.toString())
        assertEquals("300ml", view.findViewById<TextView>(R.id.tv1).text.toString())
        // The percentage has one decimal place: 1 of 8 cups prints 12.5%, and 8 of 8 prints 100.0%
        // in the other test.
        assertEquals("12.5%", view.findViewById<TextView>(R.id.waterProgressPercentageTv).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clWater).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cvId2).visibility)
    }

    @Test
    fun atTheGoalOfEightCupsTheFooterSaysDoneAndLogsNoMore() {
        // Today already holds the goal of eight cups; the page loads them from the store.
        val now = System.currentTimeMillis()
        // One bucket dated now holds eight slots, each true and stamped now, so all eight count as
        // today's cups.
        val page = waterPage(ItemGroup(arrayListOf(ItemGroup.Bucket(now, ArrayList((1..8).map { ItemGroup.Bucket.Slot(true, now) })))))
        val view = page.requireView()
        assertEquals("100.0%", view.findViewById<TextView>(R.id.waterProgressPercentageTv).text.toString())

        // The footer now says the day is done, and opens no dialog for a ninth cup.
        view.findViewById<View>(R.id.footerText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已完成签到", ShadowToast.getTextOfLatestToast())
        assertNull(page.childFragmentManager.findFragmentByTag("WaterSucDialog"))
        // The count is still eight after the click, so the click logged nothing.
        assertEquals("今日已喝8杯水", view.findViewById<TextView>(R.id.waterProgressTips).text.toString())
    }
}
