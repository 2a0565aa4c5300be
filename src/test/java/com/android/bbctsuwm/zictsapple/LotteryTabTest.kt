package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.view.View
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
import stubs.server.ConfigArea
import stubs.server.LotteryArea
import java.time.Duration

/** The Turntable tab: a spin needs a login, takes one of the day's spins and shows its result's dialog. */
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

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun aSpinNeedsALoginThenShowsTheDrawnResult() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        // The remote config turns the turntable on (its lottery switch compares with a hidden value, empty here).
        configs.setConfig("""{"bidConfig":{"lottery":""}}""")
        val call = GlobalScope.async(Dispatchers.IO) { AppConfigManager.getInstance().requestConfig(true) }
        while (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(!DeviceInfo.isAgreed())
        TabRegistry.registerTabs()

        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        idle()

        // The Turntable tab (type 1307) routes /lottery/dial.
        val index = activity.items.indexOfFirst { it.getType() == 1307 }
        assertTrue(index >= 0)
        val page = activity.items[index].fragment as LotteryFragment
        activity.viewPager!!.currentItem = index
        idle()
        val view = page.requireView()
        val user = lottery.account(DeviceInfo.deviceId)
        assertEquals("50", view.findViewById<TextView>(R.id.tv_auto_num).text.toString())

        // Not logged in: the spin is refused.
        view.findViewById<View>(R.id.startButton).performClick()
        idle()
        assertEquals(50, user.remaining)

        // Logged in, the server draws 25: one spin is taken, the dial turns, then the bonus dialog shows its gold.
        MMKV.defaultMMKV().encode(AccountHelper.KEY_LOGIN, true)
        lottery.codes = listOf(25 to 1)
        Thread.sleep(1100) // past the button's one-second throttle
        view.findViewById<View>(R.id.startButton).performClick()
        idle()
        assertEquals(49, user.remaining)
        assertEquals("49", view.findViewById<TextView>(R.id.tv_auto_num).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
        val dialog = page.parentFragmentManager.fragments.filterIsInstance<BonusRewardDialog>().single()
        val message = dialog.requireView().findViewById<TextView>(R.id.dialog_message).text.toString()
        assertTrue(message, message.contains(user.gold.toInt().toString()))
    }
}
