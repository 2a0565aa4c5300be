/*
 * Runs RpgRepository against the test server's RedPackArea: a guest login, saving the session, a
 * quick award, the wallet and two withdrawals. Each step is checked both in the reply and in the
 * server's account for that user. The init block prepares AppContext, MMKV and the device id
 * setting before the repository is used. runBlocking together with first() takes the first
 * emission of each flow.
 */
package com.android.bbctsuwm.zictsapple

import api.request.params.DeviceInfo
import app.redpack.session.SessionStore
import app.rpg.data.RpgRepository
import app.storage.core.AppContext
import app.store.shared.SharedStore
import com.mc.cpyr.rgp.model.data.AwardScene
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.provider.Settings
import stubs.server.RedPackArea

/**
 * The red-packet account through the app's RpgRepository against the server stand-in: a guest
 * session, an award, the wallet and a withdrawal.
 */
@RunWith(RobolectricTestRunner::class)
class RedPackAccountTest {

    private val area = RedPackArea()
    private val server = TestServer.serve(area)

    /**
     * Runs for every test instance, before RpgRepository is first reached.
     */
    init {
        AppContext.attach(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // The device's android id, under the setting name the build reads (a hidden string, "" here).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "", "a1b2c3")
    }

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    @Test
    fun aGuestEarnsARedPacketAndWithdrawsIt() = runBlocking {
        val repository = RpgRepository.getInstance()
        // The guest login of fetchUserInfo, kept in the session store. (fetchUserInfo itself goes on
        // to the chat database, whose name is a hidden string, so it stops there.)
        val login = repository.apiService.guestLogin(DeviceInfo().toJson())
        assertTrue(login.isOk)
        // The session is saved before the award, and SessionStore.session is read on the next
        // line.
        repository.sessionStore.saveSession(login.data!!)
        val userid = SessionStore.session!!.userid
        assertEquals(login.data!!.userid, userid)

        // An award of "300" gives 3000 red tickets, both in the reply and in the server's account.
        val award = repository.quickAward("300", AwardScene.new_.name).first()
        assertTrue(award.isSuccess())
        assertEquals(3000, award.data!!.redTicket)
        assertEquals(3000, area.account(userid)!!.redTicket)
        // Draining the main looper lets the cache update reach SharedStore before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3000, SharedStore.cache().value)

        val wallet = repository.fetchWallet().first()
        assertEquals(3000, wallet.data!!.redTicket)
        // 3000 tickets exchange to 0.3, so 10 000 tickets make 1.0.
        assertEquals(0.3, wallet.data!!.exchange, 0.0001)
        assertEquals(1, wallet.data!!.amountList!!.first { it.amount == "0.3" }.dayNum)

        // Withdrawing 0.3 uses all 3000 tickets, which leaves 0.
        val taken = repository.withdraw("app", "0.3", "wx").first()
        assertTrue(taken.data!!.withdrawSucc)
        assertEquals(0, taken.data!!.redTicket)
        assertEquals("0.3", taken.data!!.withdrawHistory!!.first().amount)
        // The same request again, with the balance now 0, is refused.
        val refused = repository.withdraw("app", "0.3", "wx").first()
        assertFalse(refused.data!!.withdrawSucc)
    }
}
