/*
 * Opens the tab host in the not-agreed tab set and selects the Wallet tab, then checks that the
 * login entry shows for a device that is not signed in. It then pays a daily sign-in reward
 * through AppConfig.updateBalance. Finally it waits until the balance text matches what the
 * server's coin area recorded.
 */
package com.android.bbctsuwm.zictsapple

import android.view.View
import android.widget.TextView
import app.home.tabs.TabRegistry
import app.proxy.core.timing.DeviceInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_purse.view.PurseFragment
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.CoinsArea

/** The Wallet tab of the reward tab set shows the coins earned through the coin bank and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest {

    private val coins = CoinsArea()
    private val server = TestServer.serve(coins)

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    @Test
    fun theWalletTabShowsTheEarnedBalance() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        // Not agreed (the default): the reward tabs, among them the Wallet tab.
        assertTrue(!DeviceInfo.isAgreed())
        TabRegistry.registerTabs()

        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        // Lets the activity's start-up requests to the server complete before the tab is looked
        // up.
        TestServer.idle()

        // The Wallet tab (type 1304) routes its page, /wallet/fm/home, the wallet page.
        val index = activity.items.indexOfFirst { it.getType() == 1304 }
        assertTrue(index >= 0)
        // The fragment is taken before the pager switches to it; the idle after the switch gives
        // it its view.
        val page = activity.items[index].fragment as PurseFragment
        activity.viewPager!!.currentItem = index
        TestServer.idle()
        // Read once; the polls below query views inside this same tree.
        val view = page.requireView()

        // Nobody is signed in (the server has no WeChat account for this device): the login entry shows.
        TestServer.idleUntil { view.findViewById<View>(R.id.loginContainer).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loginContainer).visibility)

        // 2000 coins of a daily sign-in reward, paid through the bank and the server: the wallet shows them.
        AppConfig.updateBalance(activity, GoldType.LOGIN_DAILY, "2000")
        val balance = view.findViewById<TextView>(R.id.balanceText)
        // Polls until the bank's server call returns and the page updates the text.
        TestServer.idleUntil { balance.text.toString() == "2000" }
        // The server's ledger and the screen must both read 2000, the amount passed to
        // updateBalance as a string.
        assertEquals(2000, coins.account(DeviceInfo.deviceId).balance)
        assertEquals("2000", balance.text.toString())
    }
}
