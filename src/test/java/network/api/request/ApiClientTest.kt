/*
 * Calls ApiClient directly inside runBlocking against a CoinsArea served by TestServer, with no
 * page involved. All steps share one account: rewards of 2000 and 1500 make 3500, a 3000
 * withdrawal leaves 500, a second 3000 is refused with the 500 untouched, and the history holds
 * only the one withdrawal.
 */
package network.api.request

import com.android.bbctsuwm.zictsapple.TestServer
import app.proxy.core.timing.DeviceInfo
import app.storage.core.AppContext
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.CoinsArea

/** Coins earned, shown and withdrawn through the app's ApiClient against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private val coins = CoinsArea()
    private val server = TestServer.serve(coins)

    /**
     * Runs at construction, after the server field above and before the test method, so AppContext
     * and MMKV are ready when ApiClient is made.
     */
    init {
        AppContext.attach(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    @Test
    fun rewardsAreCreditedAndWithdrawalsTakenOff() = runBlocking {
        val api = ApiClient()
        val first = api.reportReward("stepReward", "2000", "0", "1")
        assertEquals(200, first.code)
        assertEquals(2000, first.amount)
        assertEquals(1, first.num)
        assertEquals("2000", first.tip)
        val second = api.reportReward("stepReward", "1500", "1", "2")
        assertEquals(3500, second.amount)
        assertEquals("3500", second.amountDay)
        assertEquals(2, second.num)
        assertEquals(3500, coins.account(DeviceInfo.deviceId).balance)

        assertEquals("1", api.videoDaily("wx-1").daily)
        assertEquals(200, api.reportEcpm().code)
        assertEquals("3000", api.gameInfo().data!!.first().coins)

        val taken = api.withdraw("3000", "wx-1")
        assertEquals(200, taken.code)
        assertEquals(500, taken.amount)
        val refused = api.withdraw("3000", "wx-1")
        assertNotEquals(200, refused.code)
        assertEquals(500, refused.amount)

        val history = api.withdrawHistory()
        assertEquals(1, history.withdrawHistory!!.size)
        assertEquals("0.3", history.withdrawHistory!![0].amount)
        // Ending on Unit keeps the block, and so the test method, of type Unit, which JUnit needs
        // as a void method.
        Unit
    }
}
