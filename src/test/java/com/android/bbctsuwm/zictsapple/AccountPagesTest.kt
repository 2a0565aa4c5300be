package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.provider.Settings
import api.request.params.Transaction
import api.request.params.UserInfo2
import app.redpack.session.SessionStore
import app.storage.core.AppContext
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonObject
import com.mc.cpyr.rpg.main.ui.login.LoginFragment
import com.mc.cpyr.chat.widget.StateLayout
import com.mc.cpyr.rpg.main.ui.wallet.WalletFragment
import com.mc.cpyr.rpg.main.ui.wallet.WithdrawHisFragment
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.RedPackArea
import org.robolectric.shadows.ShadowDialog
import app.ui.dialog.LoadingDialog

/**
 * The account pages, each opened by its route, against the server stand-in: login (none goes out
 * until the agreement is ticked), wallet, withdrawal history.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val area = RedPackArea()
    private val server = TestServer.serve(area)

    init {
        AppContext.attach(app)
        MMKV.initialize(app)
        // The device's android id, under the setting name the build reads (a hidden string, "" here).
        Settings.Secure.putString(app.contentResolver, "", "a1b2c3")
    }

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    /** Lets the main thread run until [done] (the pages' requests go to the stand-in on IO threads). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun guestLoginThenWalletAndHistoryShowWhatTheServerHolds() {
        val login = ContainerPages.open("/rpg/fragment/login") as LoginFragment
        // The agreement is clear: the guest and the WeChat buttons each only toast; no login goes out.
        assertEquals(false, login.binding.agreementCheckBox.isChecked)
        val toasts = ShadowToast.shownToastCount()
        login.binding.loginButton.performClick()
        login.binding.wechatLoginButton.performClick()
        TestServer.idle()
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertNull(area.account("1000"))

        login.binding.agreementCheckBox.isChecked = true
        login.binding.loginButton.performClick()
        // The stand-in makes the device's guest account (the first one is 1000).
        idleUntil { area.account("1000")?.logins == 1 }
        val account = area.account("1000")!!
        assertEquals(1, account.logins)

        // The session check stops at the chat database, whose name is a hidden string (Room refuses an
        // empty one), before it keeps the session: keep the one the stand-in answered. (The mine page,
        // which shows it, waits for the console's PromptScheduler, its version row's action.)
        SessionStore.saveSession(UserInfo2(apiToken = account.apiToken, userid = account.userid))

        account.redTicket = 3000
        val wallet = ContainerPages.open("/rpg/fragment/wallet") as WalletFragment
        idleUntil { wallet.binding.balanceText.text.isNotEmpty() }
        assertEquals("3000", wallet.binding.balanceText.text.toString())

        account.history.add(JsonObject().apply {
            addProperty("date", "2026-12-14 10:00:00")
            addProperty("amount", "0.3")
            addProperty("desc", "wx")
        })
        val history = ContainerPages.open("/rpg/fragment/withdraw") as WithdrawHisFragment
        val adapter = history.binding.recyclerView.adapter as MultiTypeAdapter
        idleUntil { adapter.itemCount > 0 }
        assertEquals(listOf("0.3"), adapter.items.map { (it as Transaction).amount })
    }

    @Test
    fun weChatLoginThatTheSignInRefusesTellsTheUserAndKeepsNoSession() {
        val login = ContainerPages.open("/rpg/fragment/login") as LoginFragment
        val session = SessionStore.session
        login.binding.agreementCheckBox.isChecked = true
        val toasts = ShadowToast.shownToastCount()
        login.binding.wechatLoginButton.performClick()
        // The stored WeChat account is asked of the game server first (the stand-in has none), then the
        // sign-in stand-in refuses: its reason and the page's own notice (a hidden string) are toasted.
        idleUntil { ShadowToast.shownToastCount() >= toasts + 2 }
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.showedToast("not logged in"))
        assertFalse(login.loadingDialog.isShowing)
        // No login goes out: no account at the server, no session kept, the page stays.
        assertNull(login.viewModel.getLoginState().value)
        assertNull(area.account("1000"))
        assertEquals(session, SessionStore.session)
        assertFalse(login.requireActivity().isFinishing)
    }

    @Test
    fun aWalletTheServerRefusesShowsItsErrorForARetry() {
        // A session the server doesn't know.
        SessionStore.saveSession(UserInfo2(apiToken = "unknown", userid = "0"))
        val wallet = ContainerPages.open("/rpg/fragment/wallet") as WalletFragment
        idleUntil { wallet.binding.stateLayout.state == StateLayout.STATE_ERROR }
        assertEquals(StateLayout.STATE_ERROR, wallet.binding.stateLayout.state)
        assertTrue(ShadowToast.showedToast("not signed in"))
        assertTrue(wallet.binding.balanceText.text.isEmpty())
    }

    @Test
    fun theWalletShowsItsLoadingDialogWhileItsInformationLoadsAndClosesItWhenTheAnswerComes() {
        // The wallet page asks the server for its information as it opens (a session the server refuses).
        SessionStore.saveSession(UserInfo2(apiToken = "unknown", userid = "0"))
        val wallet = ContainerPages.open("/rpg/fragment/wallet") as WalletFragment
        idleUntil { wallet.binding.stateLayout.state == StateLayout.STATE_ERROR }
        // The view model's loading state showed the page's loading dialog, and its end closed it.
        assertTrue(ShadowDialog.getShownDialogs().contains(wallet.loadingDialog))
        assertFalse(wallet.loadingDialog.isShowing)
    }

    @Test
    fun aWalletWhoseViewIsTakenDownKeepsNoTipObserverForItsNextView() {
        SessionStore.saveSession(UserInfo2(apiToken = "unknown", userid = "0"))
        val wallet = ContainerPages.open("/rpg/fragment/wallet") as WalletFragment
        idleUntil { wallet.binding.stateLayout.state == StateLayout.STATE_ERROR }
        // Detached, as on the back stack: the fragment lives on, its view goes, and so do the view's observers.
        wallet.parentFragmentManager.beginTransaction().detach(wallet).commitNow()
        assertFalse(wallet.viewModel.tipEvent.hasObservers())
    }

    @Test
    fun theTipFlagShowsAndHidesTheWalletsTipOverlayAndKeepsThePageOpen() {
        SessionStore.saveSession(UserInfo2(apiToken = "unknown", userid = "0"))
        val wallet = ContainerPages.open("/rpg/fragment/wallet") as WalletFragment
        idleUntil { wallet.binding.stateLayout.state == StateLayout.STATE_ERROR }
        wallet.viewModel.showingFlag.value = true
        val overlay = ShadowDialog.getLatestDialog()
        assertTrue(overlay is LoadingDialog && overlay.isShowing)
        assertFalse(wallet.requireActivity().isFinishing)
        wallet.viewModel.showingFlag.value = false
        assertFalse(overlay.isShowing)
    }
}
