/*
 * Stacks three children in one FrameLayout: the progress ring filling the view, and two centered
 * white texts, the round count and the open-packet label. Only one of the two texts is visible at
 * a time. The ring's animation callbacks are relayed to a single UpdateTouchStateListener.
 * showRewardState and startProgress switch between the texts and set rewardStatus, while pause,
 * reset and restore go straight to the ring.
 */
package core.main.module.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.module.main.listener.ProgressAnimation
import com.android.bbctsuwm.zictsapple.R
import com.lc.main.widgets.RebHubCircleProgressView

/**
 * The scroll ring of the video page: a [RebHubCircleProgressView] that fills while the feed is
 * watched, with the number of rounds done ("1/3") under it; [showRewardState] shows the red
 * packet that can be opened once the rounds are done.
 */
class RedPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives each progress tick of the ring and the end of each fill; set through
     * setUpdateTouchStateListener.
     */
    interface UpdateTouchStateListener {
        fun onProgressUpdated(progress: Int)

        fun onCycleFinished()
    }

    private val progressView = RebHubCircleProgressView(context)
    private val cycleText = TextView(context)
    private val rewardView = TextView(context)
    /**
     * Holds one listener at most. A new one replaces the old, and null stops the relay.
     */
    private var listener: UpdateTouchStateListener? = null

    /** Whether the red packet can be opened (the rounds are done). */
    var rewardStatus: Boolean = false
        /**
         * Only showRewardState and startProgress change it.
         */
        private set

    init {
        // The ring is added first, so the texts are drawn on top of it.
        addView(progressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        cycleText.gravity = Gravity.CENTER
        cycleText.setTextColor(Color.WHITE)
        addView(cycleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        rewardView.gravity = Gravity.CENTER
        rewardView.setTextColor(Color.WHITE)
        rewardView.setText(R.string.red_packet_open)
        // Hidden until showRewardState.
        rewardView.visibility = View.GONE
        addView(rewardView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Hooked up once, at construction. Callbacks that arrive while no listener is set are
        // dropped.
        progressView.setAnimListener(object : ProgressAnimation.Listener {
            override fun onProgress(progress: Int) {
                listener?.onProgressUpdated(progress)
            }

            override fun onEnd() {
                listener?.onCycleFinished()
            }
        })
    }

    fun setUpdateTouchStateListener(updateTouchStateListener: UpdateTouchStateListener?) {
        listener = updateTouchStateListener
    }

    fun setCycleNumber(number: String) {
        // Shown as given, so the caller formats the count.
        cycleText.text = number
    }

    /** The rounds are done: the red packet shows and waits to be opened. */
    fun showRewardState() {
        rewardStatus = true
        cycleText.visibility = View.GONE
        rewardView.visibility = View.VISIBLE
    }

    /** Fills the ring from where it stands; the red packet, if shown, goes away. */
    fun startProgress() {
        // Cleared first, so rewardStatus reads false while the ring fills again.
        rewardStatus = false
        rewardView.visibility = View.GONE
        cycleText.visibility = View.VISIBLE
        progressView.startAnimation()
    }

    fun pauseProgress() {
        // Hands the pause to the ring's releaseAnimator. The texts and rewardStatus stay as they
        // are.
        progressView.releaseAnimator()
    }

    fun resetProgress() {
        // Goes to the ring's reset only; the texts and rewardStatus are left as they are.
        progressView.reset()
    }

    fun restoreProgress(progress: Int) {
        // Passes the value to the ring's updatePercentage.
        progressView.updatePercentage(progress)
    }
}
