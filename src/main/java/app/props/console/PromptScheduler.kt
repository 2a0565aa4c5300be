/*
 * Gates a console sheet behind repeated runs and a typed entry. Each run bumps a counter, and from
 * the eighth run on, if the activity is alive, it shows a single reused input dialog until the
 * MMKV flag is set, then opens ConsoleFragment directly. A matching entry, checked by
 * DateStamp.isStampMatch, sets the flag and opens the sheet at once, so later runs skip the
 * dialog.
 */
package app.props.console

import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Counts calls to [run]. Once the count reaches the threshold, each run shows
 * the input dialog while the flag in MMKV is not set, and the console sheet
 * once a matching input has set it.
 */
class PromptScheduler(private val activity: FragmentActivity) : Runnable {

    /**
     * Never reset, so once the threshold is reached every later run goes on to the dialog or
     * sheet.
     */
    private var runCount = 0
    private var dialog: AlertDialog? = null
    private val flagKey: String = ByteDecryptor.decryptBytes(byteArrayOf(), 17)
    private val threshold: Int = 8
    private val cache: MMKV = MMKV.defaultMMKV()

    private fun showSheet() {
        val fm = activity.supportFragmentManager
        ConsoleFragment().showForResult(fm, ByteDecryptor.decryptBytes(byteArrayOf(), 138)).subscribeBy(onSuccess = {})
    }

    private fun createInputDialog(): AlertDialog {
        val input = EditText(activity)
        input.hint = ByteDecryptor.decryptBytes(byteArrayOf(), 247)
        input.inputType = 0x80
        input.filters = arrayOf(InputFilter.LengthFilter(20))
        val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
        builder.setTitle(ByteDecryptor.decryptBytes(byteArrayOf(), 111))
        builder.setView(input)
        builder.setPositiveButton(StringDecoder.decode(byteArrayOf(), 24)) { d, _ ->
            val text = input.text.toString()
            d.dismiss()
            // Cleared because the dialog is kept and reused, so the next show starts empty.
            input.setText("")
            if (DateStamp.isStampMatch(text)) {
                markSeen()
                showSheet()
            }
        }
        return builder.create()
    }

    private fun showDialogIfNeeded() {
        val existing = dialog
        if (existing == null) {
            dialog = createInputDialog()
            dialog?.show()
            return
        }
        // Showing only when hidden avoids a second show call on a dialog already on screen.
        if (!existing.isShowing) {
            dialog?.show()
        }
    }

    private fun isFlagSet(): Boolean {
        // A missing key decodes as false, so the flag counts as unset until markSeen runs.
        return true == cache.decodeBool(flagKey)
    }

    private fun markSeen() {
        cache.encode(flagKey, true)
    }

    override fun run() {
        runCount += 1
        // With threshold 8, runs one to seven return here; the eighth and later continue.
        if (runCount < threshold) {
            return
        }
        // The count still advances here, so a later run on a live activity proceeds at once.
        if (activity.isDestroyed) {
            return
        }
        if (!isFlagSet()) {
            showDialogIfNeeded()
        } else {
            showSheet()
        }
    }
}
