/*
 * Tests the coin withdraw flow against a CoinsArea account served by TestServer. Pages are opened
 * in ContainerActivity by route, coins are credited through AppConfig.updateBalance, and a
 * withdrawal goes through AppConfig.transferFunds or the page's sign-in callback. The server
 * account and AppConfig's request flag are shared across the steps, and every asynchronous answer
 * is waited on with TestServer.idleUntil before it is checked. Both tests end on the history page,
 * whose rows show what the server recorded.
 */
package com.android.bbctsuwm.zictsapple

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.container3.ContainerActivity
import app.game.reward.WithdrawResponse
import app.home.tabs.TabRegistry
import app.proxy.core.timing.DeviceInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import app.ui.adapter2.ItemAdapter
import app.ui.adapter2.ListAdapter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinHistoryFragment
import com.mc.cpyr.wxsdk.WXManager
import app.wechat.model.AccessTokenInfo
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.CoinsArea
import ui.mine.withdraw.WithdrawHomeFragment

/**
 * The Withdraw tab of the reward tab set routes its page; the withdraw page lists the server's
 * withdraw options and the coin balance; a withdrawal of the picked option goes through the coin
 * bank to the server stand-in, the page shows the new balance and the history page lists it; a
 * withdrawal the server refuses takes nothing, the page shows the refusal and the history lists nothing.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    /**
     * JUnit makes a new instance of the test class for each test, so each test gets its own
     * CoinsArea and server, and the two tests do not see each other's balances or history.
     */
    private val coins = CoinsArea()
    private val server = TestServer.serve(coins)

    @Before
    fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        AppConfig.requestInProgress.set(false) // a request an earlier test may have left
    }

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    /** Picks the first withdraw option on the page, as a tap does. */
    private fun pickFirst(options: RecyclerView) {
        // The page is never made visible, so the list is measured 1080 wide and at most 1920 tall,
        // then laid out at its own height. RecyclerView creates view holders only during layout,
        // and without one the !! below fails.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 1080, options.measuredHeight)
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestServer.idle()
    }

    @Test
    fun theWithdrawPageWithdrawsCoinsAndTheHistoryListsIt() {
        // Not agreed (the default): the reward tabs, among them the Withdraw tab.
        assertTrue(!DeviceInfo.isAgreed())
        TabRegistry.registerTabs()
        val main = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        TestServer.idle()

        // The Withdraw tab (type 1306) routes its page, /viMine/fm/home, which holds /withdraw/coin/main
        // once it comes on screen.
        val index = main.items.indexOfFirst { it.getType() == 1306 }
        assertTrue(index >= 0)
        // The tab is never selected in this test, so only the fragment's class is checked.
        assertTrue(main.items[index].fragment is WithdrawHomeFragment)

        // The withdraw page, opened in the container. The page is not laid out: its watch-ad steps
        // point a Lottie finger whose asset names are hidden strings, and Lottie throws on the empty
        // name once the steps are laid out.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, ContainerPages.intent("/withdraw/coin/main")).create().start().resume().get()
        TestServer.idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as WithDrawCoinFragment
        val view = page.requireView()

        // The withdraw options come from the server: four of them.
        val options = view.findViewById<View>(R.id.content).findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = options.adapter as ListAdapter
        TestServer.idleUntil { adapter.data.size == 4 }
        assertEquals(listOf("3000", "10000", "50000", "100000"), adapter.data.map { it.item!!.coins })

        // 5000 coins of a daily sign-in reward, paid through the bank: the page shows the balance.
        TestServer.idleUntil { !AppConfig.requestInProgress.get() }
        AppConfig.updateBalance(activity, GoldType.LOGIN_DAILY, "5000")
        val balance = view.findViewById<TextView>(R.id.balanceText)
        TestServer.idleUntil { balance.text.toString() == "5000" }
        assertEquals("5000", balance.text.toString())

        // The first option (3000 coins) is picked on the page.
        pickFirst(options)
        // single fails when no option or more than one option is selected, so this also checks
        // that one tap selects exactly one.
        val picked = adapter.data.single { it.selected }
        assertEquals("3000", picked.item!!.coins)

        // The withdrawal of the picked option, as the page asks the bank for it once WeChat has given
        // the user's openId (the sign-in stand-in signs nobody in, so it is named here): the server
        // takes the coins and the page shows the new balance.
        val taken = AppConfig.transferFunds(activity, picked.item!!.coins, "wx-user")
        assertNotNull(taken)
        var response: WithdrawResponse? = null
        // observeForever needs no lifecycle owner, and the test does not have one.
        taken!!.observeForever { response = it }
        // 3000 taken from 5000 leaves 2000, the value that both the balance text and, below, the
        // server account must reach.
        TestServer.idleUntil { response != null && balance.text.toString() == "2000" }
        assertEquals(200, response!!.code)
        assertEquals(2000, coins.account(DeviceInfo.deviceId).balance)
        assertEquals("2000", balance.text.toString())

        // The history page (/withdraw/history/main), opened in the container the same way, lists
        // the withdrawal.
        val container = Robolectric.buildActivity(ContainerActivity::class.java, ContainerPages.intent("/withdraw/history/main")).setup().get()
        TestServer.idle()
        val history = container.supportFragmentManager.findFragmentById(android.R.id.content) as WithDrawCoinHistoryFragment
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val rows = list.adapter as ItemAdapter
        TestServer.idleUntil { rows.data.isNotEmpty() }
        assertEquals(1, rows.data.size)
        // 3000 coins are listed as 0.3, the same ratio of 10000 coins to one unit that
        // ApiClientTest checks.
        assertEquals("0.3", rows.data[0].amount)
        assertEquals("wx-user", rows.data[0].desc)
    }

    @Test
    fun aWithdrawalTheServerRefusesTakesNothingAndTheHistoryListsNothing() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, ContainerPages.intent("/withdraw/coin/main")).create().start().resume().get()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as WithDrawCoinFragment
        val view = page.requireView()
        val options = view.findViewById<View>(R.id.content).findViewById<RecyclerView>(R.id.recyclerView)
        // One condition waits for both the four options and a clear request flag, so the credit
        // below starts from a settled page.
        TestServer.idleUntil { (options.adapter as ListAdapter).data.size == 4 && !AppConfig.requestInProgress.get() }

        // 1200 coins, fewer than the first option's 3000, which is picked.
        AppConfig.updateBalance(activity, GoldType.LOGIN_DAILY, "1200")
        val balance = view.findViewById<TextView>(R.id.balanceText)
        TestServer.idleUntil { balance.text.toString() == "1200" }
        pickFirst(options)

        // WeChat hands the page's callback the user's openId (the sign-in stand-in signs nobody in, so
        // the test answers for WXManager): the page asks the bank for the withdrawal, the server
        // refuses it, and the page shows the server's refusal; nothing is taken.
        val signedIn = WithDrawCoinFragment::class.java.getDeclaredField("wxCallback").apply { isAccessible = true }.get(page) as WXManager.ResultCallback
        // Here the page's own callback starts the withdraw request, whereas the first test calls
        // transferFunds directly.
        signedIn.onResult(200, AccessTokenInfo().apply { openId = "wx-user" })
        // The server's refusal names both numbers, 1200 < 3000, and the page shows it as a toast.
        TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == "balance too low: 1200 < 3000" }
        assertEquals("balance too low: 1200 < 3000", ShadowToast.getTextOfLatestToast())
        // The account and the balance text both stay at 1200, so neither the server nor the page
        // took anything.
        assertEquals(1200, coins.account(DeviceInfo.deviceId).balance)
        assertEquals("1200", balance.text.toString())

        // The history page lists nothing once its request is answered.
        val container = Robolectric.buildActivity(ContainerActivity::class.java, ContainerPages.intent("/withdraw/history/main")).setup().get()
        TestServer.idleUntil { !AppConfig.requestInProgress.get() }
        // The flag wait covers the history request; this idle then runs any main-thread work still
        // queued before the list is read.
        TestServer.idle()
        val history = container.supportFragmentManager.findFragmentById(android.R.id.content) as WithDrawCoinHistoryFragment
        assertTrue((history.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as ItemAdapter).data.isEmpty())
    }
}
