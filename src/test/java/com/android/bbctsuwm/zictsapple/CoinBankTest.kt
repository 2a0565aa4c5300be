/*
 * Exercises AppConfig's coin requests against a local test server that keeps CoinsArea accounts.
 * Each test checks the result reported to the app and the account the server holds for
 * DeviceInfo.deviceId. Every request returns a LiveData that await polls while idling the main
 * looper, because the work finishes on other threads and posts back. The first test's calls must
 * run in order, since each expected number builds on the balance the previous call left. The
 * second test stops the server first, so the first request fails, and the dialog, the flag and the
 * LiveData values are checked.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.ad.dialog.LoadingDialogFragment
import app.proxy.core.timing.DeviceInfo
import app.storage.core.AppContext
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.CoinsArea

/**
 * The coin bank: AppConfig.updateBalance reports a reward under its loading dialog, the server
 * stand-in credits it, and the new balance comes back through AppConfig's LiveData; a reward
 * while the server can't be reached closes the dialog, pays nothing and tells the user.
 */
@RunWith(RobolectricTestRunner::class)
class CoinBankTest {

    private val coins = CoinsArea()
    /**
     * Each test instance starts its own server over a fresh CoinsArea, so both balances start from
     * zero.
     */
    private val server = TestServer.serve(coins)

    init {
        // Runs before any test, because AppConfig's calls use the app context and MMKV storage.
        AppContext.attach(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    /**
     * Waits for at most 200 rounds of idling the main looper and sleeping 25 ms, about five
     * seconds, and returns the first non-null value. A null value counts as not yet arrived, so
     * the wait ends in an AssertionError.
     */
    private fun <T> await(data: LiveData<T>): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result came back")
    }

    @Test
    fun aRewardReachesTheServerAndTheBalanceComesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val balances = ArrayList<Int>()
        // observeForever records every balance posted from here on, without a lifecycle owner.
        AppConfig.balanceData.observeForever { balances.add(it) }
        balances.clear() // a value that an earlier test left

        // A daily sign-in reward: paid as asked.
        val signIn = AppConfig.updateBalance(activity, GoldType.LOGIN_DAILY, "200", "0", "1")
        // updateBalance returns a nullable LiveData, and this request must produce one.
        assertNotNull(signIn)
        assertEquals(200, await(signIn!!).amount)
        assertEquals(200, coins.account(DeviceInfo.deviceId).balance)
        assertEquals(200, AppConfig.balanceData.value)
        // The in-progress flag must be clear again once the answer has arrived.
        assertFalse(AppConfig.requestInProgress.get())

        // A step reward: the bank first reports the ad ecpm, and pays what the server says it is worth.
        val step = AppConfig.updateBalance(activity, GoldType.STEP_REWARD, "50", "0", "2")
        // The amount paid is not fixed here, so the expected values are read from the server's
        // account afterwards.
        val paid = await(step!!)
        val balance = coins.account(DeviceInfo.deviceId).balance
        assertEquals(balance, paid.amount)
        // tip is what this reward added. For example, a balance of 260 after the 200 from sign-in
        // gives a tip of 60.
        assertEquals(balance - 200, paid.tip.toInt())
        // Exactly two balances were posted, the sign-in one and then the step one, with nothing in
        // between.
        assertEquals(listOf(200, balance), balances)
        assertEquals(1, coins.account(DeviceInfo.deviceId).counts["stepReward"])

        // The daily video and the withdrawal go the same way.
        assertEquals("1", await(AppConfig.loadHistory(activity, "wx-1")!!).daily)
        val taken = await(AppConfig.transferFunds(activity, "200", "wx-1")!!)
        // The withdrawal takes 200 from the balance: 260 would become 60, and the LiveData shows
        // the same value.
        assertEquals(balance - 200, taken.amount)
        assertEquals(balance - 200, AppConfig.balanceData.value)
        assertEquals(1, await(AppConfig.loadAccount(activity)!!).withdrawHistory!!.size)
    }

    @Test
    fun aRewardWhileTheServerCannotBeReachedPaysNothingAndTellsTheUser() {
        // The flag is shared across tests, and a leftover true could block this request.
        AppConfig.requestInProgress.set(false) // a request an earlier test may have left
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val shown = AppConfig.balanceData.value
        server.stop() // the app's clients still point at its port, where nothing answers now

        // A step reward: the bank's first request (the ad ecpm) fails under the loading dialog.
        val step = AppConfig.updateBalance(activity, GoldType.STEP_REWARD, "50", "0", "3")
        // Runs the pending fragment transaction, so the loading dialog is already in the fragment
        // list for the lookup below.
        activity.supportFragmentManager.executePendingTransactions()
        val loading = activity.supportFragmentManager.fragments.single { it is LoadingDialogFragment }
        // The failure arrives asynchronously, and the toast is its visible end point.
        TestServer.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast())
        // The dialog that was open while the request ran must be gone after the failure.
        assertFalse(loading.isAdded)
        assertFalse(AppConfig.requestInProgress.get())
        // The failed request posts no value to the LiveData.
        assertNull(step!!.value)
        assertEquals(shown, AppConfig.balanceData.value)
    }
}
