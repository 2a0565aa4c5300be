package com.android.bbctsuwm.zictsapple

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.container3.ContainerActivity
import app.crypto.codec.ByteDecryptor
import app.list.model.ReadingHistoryViewModel
import app.storage.core.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.amazing.module_movement.view.MovementHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The movement check-in: an exercise checked in through the check-in page's view model is saved,
 * and the history page, routed into the container as the app routes it, shows it.
 */
@RunWith(RobolectricTestRunner::class)
class MovementCheckInTest {

    @Test
    fun aCheckedInExerciseIsSavedAndShownInTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)

        // The check-in page's view model: today's seven exercises, none done yet.
        val checkIn = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())
            .get(ReadingHistoryViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val today = checkIn.historySubject.value!!
        assertEquals(7, today.items.size)
        assertTrue(today.items.none { it.isDone })

        // A tap on the third exercise, as the page's click listener does it.
        today.items[2].isDone = true
        checkIn.markPageRead(2)
        shadowOf(Looper.getMainLooper()).idle()

        // The history page, routed into the container with the page's path in its (hidden) extra.
        ARouter.getInstance().build("/open/activity/container")
            .withString(ByteDecryptor.decode(byteArrayOf(), 140), "/movement/page/history")
            .navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as MovementHistoryFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        // Today's header, the one done exercise, the footer.
        val adapter = list.adapter!!
        assertEquals(3, adapter.itemCount)
        assertEquals(listOf(0, 1, 2), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }
}
