/*
 * Shows a two-minute countdown in a text view and hides itself when the time runs out or when it
 * is stopped. startCountdown makes the root visible and builds a new CountDownTimer that ticks
 * once per second. Each tick stores the remaining milliseconds in leftTime and formats them as
 * minutes and seconds.
 */
package com.lc.main.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.android.bbctsuwm.zictsapple.R
import app.module.main.databinding.LayoutTimingBoxBinding

class TimingBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutTimingBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_timing_box, this, true
    )

    var leftTime: Long = 0
        private set

    /**
     * Call startCountdown before stopCountdown: this is lateinit and is assigned only there.
     */
    private lateinit var countDownTimer: CountDownTimer

    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        binding.tbRootView.isVisible = true
        countDownTimer = object : CountDownTimer(120_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                leftTime = millisUntilFinished
                val leftSeconds = millisUntilFinished / 1_000
                // Integer division truncates: 45 000 ms gives 45 and shows "00:45", while 95 000
                // ms gives 95 and shows "01:35".
                if (leftSeconds <= 59) {
                    binding.tbTimeTv.text = String.format("00:%02d", leftSeconds)
                } else {
                    binding.tbTimeTv.text = String.format("%02d:%02d", leftSeconds/60, leftSeconds%60)
                }
            }

            override fun onFinish() {
                this.cancel()
                binding.tbRootView.isVisible = false
            }

        }
        countDownTimer.start()
    }

    fun stopCountdown() {
        countDownTimer.cancel()
        binding.tbRootView.isVisible = false
    }
}
