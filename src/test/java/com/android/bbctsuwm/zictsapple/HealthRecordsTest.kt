/*
 * Robolectric tests drive the health tab set's record pages the way a user would, then read back
 * what was stored. Each test attaches the application context and seeds an empty store through its
 * repository. It then opens a page through the tab host's ViewPager or by its route via
 * ContainerPages, clicks the page's views, and idles the main looper after every step. Finally it
 * checks either the stored records or the rows of a history page's adapter. Tests that swap RxJava
 * schedulers or the default time zone rely on the @After reset, so later tests see a normal clock
 * and zone.
 */
package com.android.bbctsuwm.zictsapple

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feature.water.main.ui.view.dialog.WaterSucDialog
import app.home.tabs.TabRegistry
import app.model.range.OptionalIntQuad
import app.player.data.remote.EntityFetcher
import app.player.ui.model.PlayerViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.tencent.mmkv.MMKV
import app.crypto.codec.ByteDecryptor
import app.proxy.core.timing.DeviceInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import app.ui.adapter.entity.ItemEntry
import app.ui.adapter.entity.ItemGroup
import app.main.core.feature.record.data.RecordRepository
import app.main.core.feature.record.model.RecordKey
import app.main.core.feature.record.model.RecordList
import app.model.list.TimedItemList
import app.records.dialog.RecordsDialogFragment
import app.records.dialog.TimeRangeDialogFragment
import app.ui.date.dialog.DateDialog
import app.ui.date.factory.DateDialogFactory
import com.mc.cpyr.walk_run.module_signin.view.GetUpEarlyFragment
import com.mc.cpyr.walk_run.module_signin.view.GetUpEarlyHistoryFragment
import com.mc.cpyr.walk_run.module_sleep.view.SleepFragment
import com.mc.cpyr.walk_run.module_sleep.view.SleepHistoryFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import com.cc.bb.apacket15.article.view.DailyLifeArticle
import com.cc.bb.apacket15.healthy.view.HealthyFragment
import com.cc.bb.apacket15.water.view.WaterFragment
import com.cc.bb.apacket15.water.view.WaterHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The health tab set's record pages: water history, the Healthy tab, sleep, early rise and body data. */
@RunWith(RobolectricTestRunner::class)
class HealthRecordsTest {

    /**
     * Runs every task queued on Robolectric's paused main looper, so fragment transactions and
     * posted callbacks from a click or navigation finish before the next lookup or assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun resetSchedulersAndZone() {
        // Removes the scheduler handlers the sleep test installs; without this, later tests would
        // run computation work on a clock that never advances.
        RxJavaPlugins.reset()
        // Passing null restores the JVM's own default zone after localHourIs has shifted it.
        TimeZone.setDefault(null)
    }

    /** The main screen with the health tab set (agreed). */
    private fun healthMainScreen(): TabHostActivity {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        // commit writes synchronously, so the agreement flag is already stored when
        // TabHostActivity is created on the next lines.
        app.getSharedPreferences(DeviceInfo.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(DeviceInfo.KEY_AGREED, true).commit()
        // The tabs are registered before the activity is built, because tabPage later searches
        // activity.items for them.
        TabRegistry.registerTabs()
        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun tabPage(activity: TabHostActivity, type: Int): Fragment {
        // Looks the tab up by its type rather than its position, and the assertion fails if the
        // tab set has no such type. Selecting it and idling lets the ViewPager create the tab's
        // fragment, which is why fragment!! is non-null on the return.
        val index = activity.items.indexOfFirst { it.getType() == type }
        assertTrue(index >= 0)
        activity.viewPager!!.currentItem = index
        idle()
        return activity.items[index].fragment!!
    }

    /** Opens the page at [path] in the container and returns the page shown. */
    private fun openPage(path: String): Fragment = ContainerPages.open(path).also { idle() }

    @Test
    fun waterHistoryShowsTheCupsAdded() {
        RuntimeEnvironment.getApplication().let { AppContext.attach(it) }
        // Blocking on the save of an empty group means the history holds only the cups added
        // below, which keeps the expected row list exact.
        EntityFetcher().fetchEntity(ItemGroup(arrayListOf()))?.blockingGet()
        val page = tabPage(healthMainScreen(), 1305) as WaterFragment
        val view = page.requireView()
        // Each pass clicks the footer, finds the WaterSucDialog it shows by its tag, and confirms
        // it. Two passes add cups numbered 1 and 2.
        repeat(2) {
            view.findViewById<View>(R.id.footerText).performClick()
            idle()
            val dialog = page.childFragmentManager.findFragmentByTag("WaterSucDialog") as WaterSucDialog
            dialog.requireView().findViewById<View>(R.id.waterSucOk).performClick()
            idle()
        }

        // The water page's history route, as its toolbar menu names it.
        val history = openPage("/water/page/history") as WaterHistoryFragment
        val list = history.requireView().findViewById<RecyclerView>(R.id.historyList)
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<ItemEntry, *>).data
        // One day: its header, the two cups numbered 1 and 2, its end.
        assertEquals(listOf(0, 1, 1, 2), rows.map { it.type })
        // Only rows of type 1 are cups, and their titles are their running numbers within the day.
        assertEquals(listOf("1", "2"), rows.filter { it.type == 1 }.map { it.title })
    }

    @Test
    fun healthyTabShowsItsPageWhichOpensTheDailyLifeArticle() {
        val page = tabPage(healthMainScreen(), 1308) as HealthyFragment
        val entry = page.requireView().findViewById<View>(R.id.articleDailyLife)
        assertEquals(View.VISIBLE, entry.visibility)
        assertTrue(entry.hasOnClickListeners())

        // The entry's route opens the article; its image closes it.
        val article = openPage("/new/daily/life/article/page/life") as DailyLifeArticle
        article.requireView().findViewById<View>(R.id.image).performClick()
        assertTrue(article.requireActivity().isFinishing)
    }

    private fun localHourIs(hour: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Computes the GMT offset that makes the local hour equal hour. With UTC at 20 and hour 7,
        // (7 - 20 + 24) % 24 = 11, giving GMT+11. With UTC at 10 and hour 7, the result is 21,
        // which is over 14 and becomes -3, giving GMT-03. The offset therefore always stays
        // between -9 and +14.
        var offset = (hour - utc + 24) % 24
        if (offset > 14) offset -= 24
        // %+03d always prints a sign and two digits, as in +08 or -03, which is the form TimeZone
        // accepts for a custom GMT id.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
    }

    private fun checkInAt(hour: Int): GetUpEarlyFragment {
        AppContext.attach(RuntimeEnvironment.getApplication())
        // Saves an empty, disabled list and blocks on it, so each check-in test starts with no
        // entries and enabled false.
        DateDialogFactory().save(TimedItemList(arrayListOf(), false))?.blockingGet()
        localHourIs(hour)
        val page = openPage("/morning/page/signIn") as GetUpEarlyFragment
        page.requireView().findViewById<View>(R.id.signInButton).performClick()
        idle()
        return page
    }

    @Test
    fun anEarlyRiseCheckInIsSavedInsideTheWindowAndShownInItsHistory() {
        // At 7 local time the click opens a DateDialog. Confirming it saves one entry and enables
        // the record.
        val page = checkInAt(7)
        val dialog = page.childFragmentManager.fragments.filterIsInstance<DateDialog>().single()
        dialog.requireView().findViewById<View>(R.id.confirmButton).performClick()
        idle()

        val stored = DateDialogFactory().load().blockingGet()
        assertTrue(stored.enabled)
        assertEquals(1, stored.items.size)
        val history = openPage("/morning/page/history") as GetUpEarlyHistoryFragment
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun anEarlyRiseCheckInIsRefusedOutsideTheWindow() {
        // At 10 local time the click opens no dialog and saves nothing, so the store keeps the
        // empty, disabled list.
        val page = checkInAt(10)
        assertTrue(page.childFragmentManager.fragments.filterIsInstance<DateDialog>().isEmpty())
        val stored = DateDialogFactory().load().blockingGet()
        assertFalse(stored.enabled)
        assertTrue(stored.items.isEmpty())
    }

    @Test
    fun aSleepEndedByALongPressIsRecordedAndShownInTheHistory() {
        AppContext.attach(RuntimeEnvironment.getApplication())
        val clock = TestScheduler()
        // The computation scheduler becomes a TestScheduler, so the page's countdown moves only
        // when advanceTimeBy is called. I/O work runs on the calling thread through trampoline, so
        // saves and loads finish inline.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // A sleep begun with the page's button seven and a half hours ago, still open.
        val start = System.currentTimeMillis() - Duration.ofMinutes(450).toMillis()
        RecordRepository().save(RecordList(arrayListOf(RecordList.Span(start, null))))?.blockingGet()

        // The route of the Running tab's sleep shortcut (SleepClickListener).
        val page = openPage("/sleep/page/home") as SleepFragment
        page.requireView().findViewById<View>(R.id.sleepButton).performLongClick()
        idle()
        assertEquals(1, page.childFragmentManager.fragments.filterIsInstance<RecordsDialogFragment>().size)
        // Five virtual seconds fire the countdown's timers; the idle that follows runs the dialog
        // transaction they trigger.
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        idle()
        // The countdown's end opens the sleep's time range.
        val range = page.childFragmentManager.fragments.filterIsInstance<TimeRangeDialogFragment>().single()
        range.requireView().findViewById<View>(R.id.confirmButton).performClick()
        idle()

        // The history route (the page's menu names it with a hidden string).
        val history = openPage("/sleep/history/home") as SleepHistoryFragment
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<RecordKey, *>).data
        // The sleep's header, its start, end and length, its line.
        assertEquals(listOf(0, 1, 1, 1, 2), rows.map { it.id })
        // The span's 450 minutes, that is 7 h 30 min, appear in the length row as 730.
        assertEquals("730", rows[3].label)
    }

    /** The body page's view model, made as `/body/page/home` makes it (the page itself throws on its hidden title colour). */
    private fun bodyPage(): PlayerViewModel =
        ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(PlayerViewModel::class.java)
            .also { idle() }

    @Test
    fun bodyDataSubmittedIsShownWhenThePageOpensAgain() {
        AppContext.attach(RuntimeEnvironment.getApplication())
        // The submit button's record: the chosen state, then the second field's value before the first's.
        bodyPage().applyState(OptionalIntQuad(2, 60, 170, 25))
        idle()

        val reopened = bodyPage()
        // The reopened model's four live values come back in the same order they were applied,
        // which shows the save and the load agree on field order.
        assertEquals(listOf(2, 60, 170, 25), listOf(reopened.positionLive, reopened.bufferLive, reopened.durationLive, reopened.volumeLive).map { it.value })
        // The body data shares its (hidden) key with other records here: leave it empty.
        MMKV.defaultMMKV().encode(ByteDecryptor.decryptBytes(byteArrayOf(), 63), "")
    }

    @Test
    fun anEarlyRiseCheckInAfterThePageViewIsRebuiltOpensOneDialog() {
        AppContext.attach(RuntimeEnvironment.getApplication())
        DateDialogFactory().save(TimedItemList(arrayListOf(), false))?.blockingGet()
        localHourIs(7)
        val page = openPage("/morning/page/signIn") as GetUpEarlyFragment
        // The page's view is torn down and made again, as when it comes back from the back stack.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        idle()

        page.requireView().findViewById<View>(R.id.signInButton).performClick()
        idle()

        // One click on the rebuilt view must give exactly one DateDialog, not one for every view
        // the page has had.
        assertEquals(1, page.childFragmentManager.fragments.filterIsInstance<DateDialog>().size)
    }
}
