/*
 * Shows a full-screen dialog on a transparent background that counts down, then shows a decoded
 * message in smaller text, then sets a result of -1 and closes itself. The binding is created in
 * createBinding, and the tick subscription started in onActivityCreated writes into that binding.
 * Ticks are subscribed on the io scheduler and observed on the Android main thread, so every view
 * change happens on the UI thread. onDestroyView then empties the view cache.
 */
package app.records.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import java.util.HashMap
import java.util.concurrent.TimeUnit

import app.lib.ui.widget.dialog.BaseDialogFragment
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.lottie.overlay.DelayScheduler
import app.records.databinding.RecordsCountdownBinding
import io.reactivex.rxjava3.kotlin.subscribeBy

class RecordsDialogFragment : BaseDialogFragment<Int>() {
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        // The binding is stored before it is returned because the tick handler reads it later. It
        // is a lateinit field, so a tick arriving before this runs would throw.
        binding = RecordsCountdownBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        DelayScheduler(this)
            .tickFor(TimeUnit.SECONDS, 5)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy {
                // Ticks 0..2 show the remaining count, tick 3 shows the final text, later ticks close the dialog.
                when (it) {
                    // With 5 - it - 2, tick 0 shows 3, tick 1 shows 2 and tick 2 shows 1.
                    0L, 1L, 2L -> binding.countdownText.text = (5 - it - 2).toString()
                    3L -> {
                        // The text size drops to 18 dip here, so the message has a different size
                        // from the countdown digits.
                        binding.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                        binding.countdownText.text = StringDecoder.decode(byteArrayOf(), 145)
                    }
                    else -> {
                        // The result is set before dismissing. dismissAllowingStateLoss lets the
                        // close go ahead even after the fragment's state has been saved.
                        setResultCode(-1)
                        dismissAllowingStateLoss()
                    }
                }
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        clearCachedViews()
    }


    private var cachedViews: HashMap<Any, Any>? = null

    override fun clearCachedViews() {
        // Nothing happens while the map is null. Otherwise it is emptied but kept for reuse.
        cachedViews?.apply {
            clear()
        }
    }

    private lateinit var binding: RecordsCountdownBinding

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 124)
    }


}
