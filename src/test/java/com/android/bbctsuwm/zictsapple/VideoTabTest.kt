/*
 * Opens the tab host on its Video tab and drives two flows. One is a new user's bonus dialog. The
 * other is the timing box and the scroll-ring red packet, whose rewarded videos are credited
 * through the server's reward area. The reward area wraps the coin area, so each credited round
 * also appears as a count in the device's account. The After hook stops the server and saves an
 * empty UserInfo, so the next test again starts as a new user.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.view.View
import android.widget.TextView
import ad.session.AdSessionFactory
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.ItemList
import app.core.model.ApiResult
import app.home.tabs.TabRegistry
import app.proxy.core.timing.DeviceInfo
import app.reward.model.UserInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import app.user.store.UserStore
import com.lc.main.view.VideoMoneyHomeFragment
import com.lc.main.widgets.TimingBoxView
import com.tencent.mmkv.MMKV
import core.main.module.dialog.NewUserBenefitDialog
import core.main.module.dialog.TimingBoxDialog
import core.main.module.dialog.VideoRewardDialog
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.CoinsArea
import stubs.server.ReadRewardArea

/**
 * The Video tab of the reward tab set: its page (/video/money/home) opens the two-minute box and,
 * after three rounds of the scroll ring, the red packet, each with a rewarded video whose round
 * the server's reward endpoint credits; a new user is offered a bonus of 8.8 that the top amount shows.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTabTest {

    private val coins = CoinsArea()
    /**
     * Counts rounds by kind; it wraps coins, so each credited round is also added to the device's
     * account.
     */
    private val reward = ReadRewardArea(coins)
    private val server = TestServer.serve(coins, reward)

    @After
    fun stopServer() {
        TestServer.stop(server)
        UserStore.saveUserInfo(UserInfo())
    }

    /** Opens the main screen of a device that has not agreed (the reward tabs) on its Video tab. */
    private fun openVideoTab(): VideoMoneyHomeFragment {
        // The Video tab belongs to the not-agreed tab set, so the helper stops early if the device
        // has agreed.
        assertTrue(!DeviceInfo.isAgreed())
        TabRegistry.registerTabs()
        // setup() drives the activity to resumed; the idle after it runs the tab setup it posted.
        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The Video tab (type 1600) routes its page, /video/money/home.
        val index = activity.items.indexOfFirst { it.getType() == 1600 }
        assertTrue("the Video tab is shown", index >= 0)
        // Switching the pager's item, then idling, lets the tab's fragment get its view before it
        // is returned.
        activity.viewPager!!.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws ClassCastException if the tab holds a different page.
        return activity.items[index].fragment as VideoMoneyHomeFragment
    }

    @Test
    fun aNewUserIsOfferedTheBonusWhichTheTopAmountShows() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        // Saved before the tab opens, so the page sees a new user when it is created.
        UserStore.saveUserInfo(UserInfo()) // a new user: no money, the bonus not yet taken
        val page = openVideoTab()

        // The page offers the bonus; taking it flies the red packet in and adds 8.8 to the top amount.
        val bonus = page.childFragmentManager.fragments.filterIsInstance<NewUserBenefitDialog>().single()
        bonus.requireView().findViewById<View>(R.id.new_user_benefit_take).performClick()
        // Two seconds of virtual time, for the red packet's flight and the amount's update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Shown with three decimals: 8.8 reads "8.800".
        assertEquals("8.800", page.requireView().findViewById<TextView>(R.id.twMoneyTv).text.toString())
    }

    @Test
    fun theTimingBoxVideoIsRewardedByTheServer() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        // What the manifest's start-up provider runs (AdInitializer); androidx.startup runs it once
        // a process, so the test registers the ad sessions itself.
        AdLoader.getInstance().registerListener(AdSessionFactory())
        // The ad list, as the ad SDK publishes it once its config has loaded.
        RequestBuilder.getInstance().entries.value = ApiResult.success(
            ItemList(listOf(AdDescriptor("lqbx_video", "", "lqbx_video"), AdDescriptor("lqhb_video", "", "lqhb_video")))
        )
        val page = openVideoTab()
        val view = page.requireView()
        // Zero before any click, so the counts below come from this test alone.
        assertEquals(0, reward.rounds("video"))

        // The two-minute box: tapping it shows its dialog, whose button plays a rewarded video.
        view.findViewById<TimingBoxView>(R.id.SmallTimingBoxView).performClick()
        // Runs the click so the dialog is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val box = page.childFragmentManager.fragments.filterIsInstance<TimingBoxDialog>().single()
        box.requireView().findViewById<View>(R.id.timing_box_watch).performClick()

        // The video's reward reaches the server: one round of "video" gold for this device.
        TestServer.idleUntil { reward.rounds("video") == 1 }
        // Asserted after the poll, because idleUntil returns quietly on a timeout.
        assertEquals(1, reward.rounds("video"))
        // The same round appears in the coin account under this device's id.
        assertEquals(1, coins.account(DeviceInfo.deviceId).counts["video"])

        // The scroll ring: three rounds of watching (15 s each) open its red packet, whose dialog
        // comes 5 s later; its rewarded video is credited as another round.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)) }
        // Three passes of 16 s cover three 15 s rounds with a second to spare; the extra 6 s
        // covers the packet dialog's 5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // single() fails unless exactly one red-packet dialog is present.
        val packet = page.childFragmentManager.fragments.filterIsInstance<VideoRewardDialog>().single()
        packet.requireView().findViewById<View>(R.id.video_reward_watch).performClick()
        // Two rounds in all: the box's round plus the packet's.
        TestServer.idleUntil { reward.rounds("video") == 2 }
        assertEquals(2, reward.rounds("video"))
    }
}
