/*
 * Checks the movement check-in through ReadingHistoryViewModel and reads the result through
 * MovementHistoryFragment's list adapter. Each view model is made in a fresh ViewModelStore, so
 * every checkInPage call acts like a newly opened page. A tap is mimicked by marking an item done
 * and calling markPageRead with its index. The history page, opened through ContainerPages, turns
 * saved days into rows whose view types are compared: 0 a day header, 1 an exercise, 2 the footer.
 * Saved check-ins are cleared before and after each test, so both tests start from an empty
 * record.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.crypto.codec.ByteDecryptor
import app.list.model.ReadingHistoryViewModel
import app.storage.core.AppContext
import com.mc.cpyr.amazing.module_movement.view.MovementHistoryFragment
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The movement check-in: an exercise checked in through the check-in page's view model is saved,
 * and the history page, routed into the container as the app routes it, shows it; reopened the same
 * day, the page goes on with that day's list.
 */
@RunWith(RobolectricTestRunner::class)
class MovementCheckInTest {

    /** The check-ins are kept under a hidden key that other records here share: start and end with none. */
    @Before
    @After
    fun clearCheckIns() {
        MMKV.defaultMMKV().encode(ByteDecryptor.decode(byteArrayOf(), 226), "")
    }

    /** The check-in page's view model, made as the page makes it, once its day has loaded. */
    private fun checkInPage(): ReadingHistoryViewModel {
        AppContext.attach(RuntimeEnvironment.getApplication())
        // A new ViewModelStore on every call means no instance is reused, so a second call in the
        // same test reloads whatever the first one saved.
        val checkIn = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())
            .get(ReadingHistoryViewModel::class.java)
        // Idling lets the day's load publish historySubject before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return checkIn
    }

    /** The row kinds of the history page, routed into the container with the page's path in its (hidden) extra. */
    private fun historyRows(): List<Int> {
        val page = ContainerPages.open("/movement/page/history") as MovementHistoryFragment
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        // One view type per adapter position, in display order.
        return (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
    }

    @Test
    fun aCheckedInExerciseIsSavedAndShownInTheHistory() {
        // Today's seven exercises, none done yet.
        val checkIn = checkInPage()
        // The !! holds because checkInPage has already idled through the load.
        val today = checkIn.historySubject.value!!
        assertEquals(7, today.items.size)
        assertTrue(today.items.none { it.isDone })

        // A tap on the third exercise, as the page's click listener does it.
        today.items[2].isDone = true
        checkIn.markPageRead(2)
        shadowOf(Looper.getMainLooper()).idle()

        // Today's header, the one done exercise, the footer.
        assertEquals(listOf(0, 1, 2), historyRows())
    }

    @Test
    fun thePageReopenedTheSameDayGoesOnWithTodaysCheckIns() {
        // This first page saves exercise 2 and is then dropped.
        checkInPage().markPageRead(2)

        // Reopened the same day: the saved check-in is there, and no second day is begun.
        val reopened = checkInPage()
        val items = reopened.historySubject.value!!.items
        // Only index 2 reads as done, which shows the saved day was reloaded and not replaced by a
        // fresh one.
        assertEquals(listOf(2), items.indices.filter { items[it].isDone })
        reopened.markPageRead(4)
        shadowOf(Looper.getMainLooper()).idle()

        // One day in the history: its header, both exercises, the footer.
        assertEquals(listOf(0, 1, 1, 2), historyRows())
    }
}
