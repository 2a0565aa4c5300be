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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WaterFragmentTest {

    @Test
    fun agreedMainScreenShowsTheWaterTabAndACupUpdatesTheCount() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        app.getSharedPreferences(DeviceInfo.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(DeviceInfo.KEY_AGREED, true).commit()
        // No cups yet: the store the page reads holds an empty record.
        EntityFetcher().fetchEntity(ItemGroup(arrayListOf()))?.blockingGet()
        TabRegistry.registerTabs()

        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The Water tab (type 1305) is shown, and its page is the water page.
        val index = activity.items.indexOfFirst { it.getType() == 1305 }
        assertTrue(index >= 0)
        val page = activity.items[index].fragment as WaterFragment
        activity.viewPager!!.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        val view = page.requireView()

        // The footer opens the dialog; its button logs one cup.
        view.findViewById<View>(R.id.footerText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag("WaterSucDialog") as WaterSucDialog
        dialog.requireView().findViewById<View>(R.id.waterSucOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // One cup: 300 ml, 1/8 of the goal, and the water panel replaces the empty card.
        assertEquals("今日已喝1杯水", view.findViewById<TextView>(R.id.waterProgressTips).text.toString())
        assertEquals("300ml", view.findViewById<TextView>(R.id.tv1).text.toString())
        assertEquals("12.5%", view.findViewById<TextView>(R.id.waterProgressPercentageTv).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clWater).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cvId2).visibility)
    }
}
