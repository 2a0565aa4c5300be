package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.step.ui.progress.ProgressAdapter
import app.playback.model.ItemCursor
import app.playback.model.TimedReading
import app.storage.core.AppContext
import app.ui.data.store.StepDataStore
import com.google.gson.Gson
import com.mc.cpyr.walk_run.module_step.view.StepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.ViewModelProvider
import app.step.data.ranking.RankingRepository
import com.mc.cpyr.walk_run.module_step.view.VerticalProgress
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class StepPageTest {

    @Test
    fun theStepPageShowsTheSavedDayList() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        // Three days as the step counter saves its day list (its key is a hidden string, read as "").
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        val days = ItemCursor(mutableListOf(
            TimedReading(0, 4200, 0, now - 2 * day),
            TimedReading(0, 8800, 0, now - day),
            TimedReading(0, 1500, 0, now)
        ), 8800)
        StepDataStore.instance().save("", Gson().toJson(days)).blockingGet()

        // The page is routed into the app's container, as RouteNavigator does.
        val page = ContainerPages.open("/steep/page/home") as StepFragment
        val view = page.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)

        // The day list is read off the main thread and shown on it.
        val deadline = System.currentTimeMillis() + 5000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, list.adapter!!.itemCount)
        // The last day is today's count.
        assertEquals("1500", view.findViewById<TextView>(R.id.tvStepCount).text.toString())
        // and today's bar is the one selected.
        assertEquals(listOf(false, false, true), (list.adapter as ProgressAdapter).data.map { it.completed })
        assertTrue(page.isResumed)

        // The day list comes a second time (a reload hands the same days again): still three days, today's selected.
        val steps = ViewModelProvider(page, ViewModelProvider.NewInstanceFactory())[RankingRepository::class.java]
        steps.data.value = steps.data.value
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, true), (list.adapter as ProgressAdapter).data.map { it.completed })
    }

    @Test
    fun aDayBarTakesTheBorderWidthItsLayoutSetsInPixels() {
        val app = RuntimeEnvironment.getApplication()
        // A bordered day bar as an inflater builds it from a layout giving a 3px border.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hasBorder, "true")
            .addAttribute(R.attr.borderWidth, "3px")
            .build()
        val bar = VerticalProgress(app, attrs)

        // The inner rect is inset by the border's 3 pixels, not by the default 10 or a resource id.
        assertEquals(3, bar.borderWidth)
    }
}
