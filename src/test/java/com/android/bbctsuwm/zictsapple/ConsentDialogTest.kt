/*
 * Walks WallpaperPermission.requestWithRateLimit through its two dialogs by clicking their buttons
 * and reading the answers handed to the Consumer. request resets the stored time so the rate limit
 * lets the prompt through. It then builds a host activity and idles the main looper, so the first
 * sheet is showing. shown takes the last DialogFragment added, so after each click it returns
 * whichever dialog is now on top. The answers list records every value the consumer receives, so
 * its exact contents check both the answer given and how many times one was given.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.model.Consumer
import app.navigation.dialog.ConfirmSheet
import app.navigation.router.WallpaperPermission
import app.proxy.core.timing.TimeStore
import app.storage.SettingsStore
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The permission prompt: nothing in the program calls WallpaperPermission, so the test calls its
 * entry, requestWithRateLimit, as a page would. It asks (ConfirmSheet), then shows the consent
 * dialog (OptionSheet, its text made tappable for its two links); agreeing keeps the time, refusing
 * twice answers false.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentDialogTest {

    private fun request(): Pair<FragmentActivity, MutableList<Boolean>> {
        // Its rate limit reads a stored time whose hidden key ("" here) the splash's first-start
        // time shares; start below the limit, as on a first start.
        SettingsStore.getInstance().longValueOne = 0L
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        WallpaperPermission.requestWithRateLimit(activity, Consumer { answers.add(it) })
        // The sheet is added through a posted fragment transaction, so the looper must run before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to answers
    }

    /**
     * last() fails if no DialogFragment has been added, which also catches a prompt that never
     * appeared.
     */
    private fun shown(activity: FragmentActivity): DialogFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun click(activity: FragmentActivity, id: Int) {
        shown(activity).requireView().findViewById<TextView>(id).performClick()
        // Idling after the click lets the next dialog be added before the caller's next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreeingInTheConsentDialogKeepsTheTime() {
        val (activity, answers) = request()
        assertTrue(shown(activity) is ConfirmSheet)
        // The confirm sheet's negative button leads to the consent dialog, not to an answer.
        click(activity, R.id.confirm_sheet_negative)

        // The consent dialog: its text is made tappable for its two links (the terms, the privacy
        // policy). The linked words are hidden strings (read as ""), so no span is set here.
        val message = shown(activity).requireView().findViewById<TextView>(R.id.messageText)
        assertTrue(message.movementMethod is LinkMovementMethod)
        assertEquals(activity.getString(R.string.consent_text), message.text.toString())

        // Agreeing keeps the time, then asks for the browser service by its route, a hidden string
        // (read as ""), which ARouter refuses. When the strings are restored the dialog closes here
        // and the answer is true.
        assertThrows(HandlerException::class.java) { click(activity, R.id.confirmButton) }
        assertTrue(TimeStore.lastTime > 0L)
        // No answer has been delivered, because the exception stopped the flow before the consumer
        // was called.
        assertEquals(listOf<Boolean>(), answers)
    }

    @Test
    fun refusingTwiceAnswersFalse() {
        val (activity, answers) = request()
        // Each round taps the negative button on the confirm sheet and then cancel on the consent
        // dialog. The first round gives no answer and the second gives one false.
        repeat(2) {
            click(activity, R.id.confirm_sheet_negative)
            click(activity, R.id.cancelButton)
        }
        assertEquals(listOf(false), answers)
    }
}
