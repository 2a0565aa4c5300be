/*
 * Opens the mine page inside the routed container, with a local server serving the red-pack and
 * config areas, and drives the page's hidden console and exchange counter through the UI. The init
 * block prepares shared state before any page opens: the app context, MMKV, a secure setting, a
 * saved session for user 10001 and an emptied stored value. openMine remembers the page so that
 * @After can remove it before the server stops. In the console test, seven taps open no dialog,
 * the eighth asks for the password, and every later attempt needs the row tapped once more.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import api.request.params.UserInfo2
import app.crypto.codec.ByteDecryptor
import app.network.ConstantStrings
import app.network.http.HttpClientProvider
import app.props.console.AbsConsoleFragment
import app.props.console.ConsoleFragment
import app.redpack.session.SessionStore
import app.storage.core.AppContext
import app.storage.core.Preferences
import app.util.text.strings.ConstantTable
import com.mc.cpyr.rpg.main.ui.mine.MineFragment
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ConfigArea
import stubs.server.RedPackArea

/**
 * The hidden console: the mine page's first row (the version), tapped eight times, asks for the date
 * password; the right one opens the console, whose first row shows the server address the API clients use.
 * The page also keeps the day's exchange count for its next opening.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server runs from construction until stopServer, and serves only the two areas the mine
     * page calls.
     */
    private val server = TestServer.serve(RedPackArea(), ConfigArea())

    init {
        AppContext.attach(app)
        MMKV.initialize(app)
        // Settings.Secure is written through the application's content resolver, which Robolectric
        // keeps in memory for the test.
        Settings.Secure.putString(app.contentResolver, "", "a1b2c3")
        // The saved user id is what the page later shows in tvUserId.
        SessionStore.saveSession(UserInfo2(apiToken = "t", userid = "10001"))
        // The mine page's task cache and the app's other stored values share one hidden key ("" here), under
        // which the app keeps a number: start the page's cache empty, as on a first start.
        Preferences.put(ByteDecryptor.decrypt(byteArrayOf(), 94), "")
    }

    private var mine: MineFragment? = null

    @After
    fun stopServer() {
        // The mine page's coin observer is one object on an app-wide LiveData, which the tests share: close the page.
        mine?.let { it.parentFragmentManager.beginTransaction().remove(it).commitNow() }
        TestServer.stop(server)
    }

    /** Opens the mine page in the container, as RouteNavigator.navigateTo does (its destination is hidden). */
    private fun openMine(): MineFragment =
        (ContainerPages.open("/rpg/fragment/mine").also { TestServer.idle() } as MineFragment).also { mine = it }

    private fun tapVersionRow(mine: MineFragment) {
        // Position 0 is the version row. findViewHolderForAdapterPosition returns null if the row
        // has not been laid out yet, hence the wait before the first tap.
        mine.binding.rvEntry.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun console(activity: FragmentActivity): ConsoleFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<ConsoleFragment>().firstOrNull()

    private fun enterPassword(text: String) {
        // The password prompt is the most recent dialog shown, so its shown state is checked
        // before typing.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The input has no known id, so it is found by type anywhere under the dialog's decor
        // view.
        val input = findEditText(dialog.window!!.decorView)
        input.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches depth first. runCatching swallows the NoSuchElementException from a child subtree
     * that has no EditText, so the search moves on to the next sibling. NoSuchElementException is
     * thrown only when the whole tree has none.
     */
    private fun findEditText(view: android.view.View): EditText {
        if (view is EditText) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { return findEditText(view.getChildAt(i)) }
            }
        }
        throw NoSuchElementException()
    }

    @Test
    fun eightTapsAndTheDatePasswordOpenTheConsole() {
        val mine = openMine()
        val activity = mine.requireActivity()
        // The test waits until the list has rows and the user id is shown, so the taps land on a
        // view holder that exists.
        TestServer.idleUntil { (mine.binding.rvEntry.adapter?.itemCount ?: 0) > 0 && mine.binding.tvUserId.text.isNotEmpty() }
        // The page shows the signed-in account.
        assertEquals("10001", mine.binding.tvUserId.text.toString())

        repeat(7) { tapVersionRow(mine) }
        // Seven taps fall short of the count, so no AlertDialog has been shown yet.
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })

        // The eighth tap asks for the password; a wrong one opens nothing.
        tapVersionRow(mine)
        enterPassword("wrong")
        assertNull(console(activity))

        // The password as the code builds it: its prefix, today's date and its suffix (hidden strings here).
        val date = SimpleDateFormat(ByteDecryptor.decrypt(byteArrayOf(), 224), Locale.getDefault()).format(Date())
        // After the wrong password, one more tap asks again.
        tapVersionRow(mine)
        enterPassword(ConstantTable.stampPrefix() + date + ConstantTable.stampSuffix())
        val console = console(activity)
        assertNotNull(console)

        // Its first row shows the server address the API clients are built with (the stand-in's here).
        val apiItem = { (console!!.recyclerView.adapter as AbsConsoleFragment.ConsoleAdapter).getItem(0)!! }
        TestServer.idleUntil { console!!.recyclerView.adapter != null && apiItem().getSummary().isNotEmpty() }
        // The address the API clients are built from must equal the value under BASE_URL_PROPERTY.
        // The console's summary must then start with that same address.
        val address = HttpClientProvider.baseUrl(ConstantStrings.getValue())
        assertEquals(System.getProperty(HttpClientProvider.BASE_URL_PROPERTY), address)
        assertTrue(apiItem().getSummary().toString().startsWith(address))
    }

    @Test
    fun theMinePagesExchangeCountIsKeptForTheDay() {
        val first = openMine()
        // One tap on exchange raises the day's count from 0 to 1.
        first.binding.btnExchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.exchange_times, 1), first.binding.tvExchangeTimes.text.toString())
        // Removing the first page makes the second openMine build a new fragment, which can only
        // show 1 by reading the stored count.
        first.parentFragmentManager.beginTransaction().remove(first).commitNow()

        // Reopened the same day, the page reads the count it kept.
        val reopened = openMine()
        assertEquals(app.getString(R.string.exchange_times, 1), reopened.binding.tvExchangeTimes.text.toString())
    }
}
