/*
 * Runs the Turntable tab inside TabHostActivity against a local server that keeps lottery accounts
 * and the draws to hand out. openTurntable must come first in each test. It loads the remote
 * config, registers the tabs, builds the host, selects the tab, and keeps the controller in screen
 * for later lifecycle steps. Login is switched through MMKV's login flag and the draws through
 * lottery.codes. Results are read from the server account (remaining spins, gold) and from the
 * page's views and BonusRewardDialog. idle gives server threads real time to answer, while idleFor
 * moves the main looper's clock for the dial and other timed steps.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.home.tabs.TabRegistry
import app.http.model.AppConfigManager
import app.proxy.core.timing.DeviceInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import com.mc.cpyr.lib_common.account.AccountHelper
import com.mc.cpyr.lib_common.dialog.BonusRewardDialog
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.tencent.mmkv.MMKV
import com.vellafen.api.biz.ad.AdActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubs.server.ConfigArea
import stubs.server.LotteryArea
import java.time.Duration

/**
 * The Turntable tab: a spin needs a login, takes one of the day's spins and shows its result's dialog;
 * auto-spin goes on by itself, every fifth spin shows an ad before its result, and a spin left for
 * the home screen ends when the app comes back.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryTabTest {

    private val configs = ConfigArea()
    private val lottery = LotteryArea()
    private val server = TestServer.serve(configs, lottery)

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    private fun idle() {
        // Server answers arrive on other threads; let them land, then run the main looper.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Set by openTurntable; the third test pauses and resumes the host through it.
     */
    private lateinit var screen: ActivityController<TabHostActivity>

    /** Starts the app's reward tabs and opens the Turntable tab; hands back its page. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun openTurntable(): LotteryFragment {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        // The remote config turns the turntable on (its lottery switch compares with a hidden value, empty here).
        configs.setConfig("""{"bidConfig":{"lottery":""}}""")
        val call = GlobalScope.async(Dispatchers.IO) { AppConfigManager.getInstance().requestConfig(true) }
        // The main looper is idled while waiting, so anything the request posts there can run
        // before the call completes.
        while (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The tests run with the user agreement not yet accepted.
        assertTrue(!DeviceInfo.isAgreed())
        TabRegistry.registerTabs()

        screen = Robolectric.buildActivity(TabHostActivity::class.java).setup()
        val activity = screen.get()
        idle()

        // The Turntable tab (type 1307) routes /lottery/dial.
        val index = activity.items.indexOfFirst { it.getType() == 1307 }
        assertTrue(index >= 0)
        // The cast fails unless the tab's fragment is a LotteryFragment.
        val page = activity.items[index].fragment as LotteryFragment
        // Selecting the page and then idling lets the tab load its spin count from the server
        // before it is returned.
        activity.viewPager!!.currentItem = index
        idle()
        return page
    }

    @Test
    fun aSpinNeedsALoginThenShowsTheDrawnResult() {
        val page = openTurntable()
        val view = page.requireView()
        val user = lottery.account(DeviceInfo.deviceId)
        // 50 is the day's spin count the server account starts with.
        assertEquals("50", view.findViewById<TextView>(R.id.tv_auto_num).text.toString())

        // Not logged in: the spin is refused.
        MMKV.defaultMMKV().encode(AccountHelper.KEY_LOGIN, false)
        view.findViewById<View>(R.id.startButton).performClick()
        idle()
        // Still 50: a refused spin takes nothing from the server's count.
        assertEquals(50, user.remaining)

        // Logged in, the server draws 25: one spin is taken, the dial turns, then the bonus dialog shows its gold.
        MMKV.defaultMMKV().encode(AccountHelper.KEY_LOGIN, true)
        // The draws are set before the press, so the spin's server answer uses them.
        lottery.codes = listOf(25 to 1)
        Thread.sleep(1100) // past the button's one-second throttle
        view.findViewById<View>(R.id.startButton).performClick()
        idle()
        // The server count and the label both drop by one, from 50 to 49.
        assertEquals(49, user.remaining)
        assertEquals("49", view.findViewById<TextView>(R.id.tv_auto_num).text.toString())
        // Three seconds of looper time let the dial finish turning before the dialog is looked
        // for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
        val dialog = page.parentFragmentManager.fragments.filterIsInstance<BonusRewardDialog>().single()
        val message = dialog.requireView().findViewById<TextView>(R.id.dialog_message).text.toString()
        // The gold is read from the server account after the draw, and toInt drops any fraction
        // before it is searched for in the message.
        assertTrue(message, message.contains(user.gold.toInt().toString()))
    }

    @Test
    fun autoSpinGoesOnAndEveryFifthSpinShowsTheAdBeforeItsResult() {
        val app = RuntimeEnvironment.getApplication()
        val page = openTurntable()
        val view = page.requireView()
        val user = lottery.account(DeviceInfo.deviceId)
        MMKV.defaultMMKV().encode(AccountHelper.KEY_LOGIN, true)
        lottery.codes = listOf(25 to 1)
        // Auto-spin on: one press, then each closed result dialog starts the next spin by itself.
        view.findViewById<CompoundButton>(R.id.switch_auto).isChecked = true
        view.findViewById<View>(R.id.startButton).performClick()
        // Each pass handles one spin: the server answer, the dial's time, then either the result
        // dialog or the ad.
        for (spin in 1..5) {
            idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            idle()
            // After spin n the server count is 50 minus n, for example 46 after the fourth.
            assertEquals(50 - spin, user.remaining)
            // nextStartedActivity removes each intent it returns, so this drains started intents
            // until the ad or null. An ad intent consumed in an earlier pass can't count again.
            val ad = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == AdActivity::class.java.name }
            val dialogs = page.parentFragmentManager.fragments.filterIsInstance<BonusRewardDialog>()
            if (spin < 5) {
                assertEquals("no ad after spin $spin", null, ad)
                // With auto-spin on, closing the dialog is what starts the next spin.
                dialogs.single().requireView().findViewById<View>(R.id.dialog_ok).performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the coins fly, then the next spin
            } else {
                // The fifth spin opens the ad, and its result waits for the ad's close.
                assertTrue("the ad opens", ad != null)
                // No dialog yet: the fifth result is held back until the ad closes.
                assertTrue(dialogs.isEmpty())
                // The ad's unit id is hidden (empty here): AdActivity shows nothing and reports a failed ad,
                // so the page says so and the result (shown after a closed ad) does not come.
                Robolectric.buildActivity(AdActivity::class.java, ad).setup().pause().stop().destroy()
                // Waits until some toast shows, then checks it is the failed-ad text.
                TestServer.idleUntil { ShadowToast.getTextOfLatestToast() != null }
                assertEquals(app.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast())
                assertTrue(page.parentFragmentManager.fragments.none { it is BonusRewardDialog })
            }
        }
    }

    @Test
    fun aSpinLeftForTheHomeScreenEndsWhenTheAppComesBack() {
        val page = openTurntable()
        MMKV.defaultMMKV().encode(AccountHelper.KEY_LOGIN, true)
        lottery.codes = listOf(25 to 1)
        // Animation frames are held back, so the dial is still turning while the user is away.
        ShadowChoreographer.setPaused(true)
        page.requireView().findViewById<View>(R.id.startButton).performClick()
        idle()

        // Mid-spin, the user goes to the home screen and comes back: the dial turns on to its result.
        screen.pause().stop()
        idle()
        screen.start().resume()
        idle()
        // Frames are released only after the return, so the dial finishes its turn after resume.
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
        // Exactly one dialog: the spin neither vanished nor produced a second result on resume.
        assertEquals(1, page.parentFragmentManager.fragments.filterIsInstance<BonusRewardDialog>().size)
    }
}
