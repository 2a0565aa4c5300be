/*
 * Holds the time left, in milliseconds, and shows it as minutes and seconds above choiceView's
 * buttons. The text is made once, in onCreateView, so only a time set before the view is created
 * is shown.
 */
package core.main.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.fragment.BaseDialogFragment
import com.android.bbctsuwm.zictsapple.R

/**
 * The two-minute box of the video page: the time left until it opens by itself, and a button to
 * open it now with a rewarded video (result -1); closing it answers -2.
 */
class TimingBoxDialog : BaseDialogFragment() {

    /**
     * In milliseconds. It is 0 until updateLeftTime runs and again after resetTime, which shows as
     * 00:00.
     */
    private var leftTime = 0L

    fun updateLeftTime(time: Long) {
        leftTime = time
    }

    fun resetTime() {
        leftTime = 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val seconds = leftTime / 1000
        val message = TextView(inflater.context).apply {
            id = R.id.timing_box_time
            // Example: 125000 ms is 125 s, shown as 02:05. Integer division drops the leftover
            // milliseconds.
            text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
        return choiceView(message, R.id.timing_box_watch, R.string.timing_box_watch)
    }
}
