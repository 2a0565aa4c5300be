/*
 * Shows a seconds countdown that gives way to a close icon. The constructor inflates the layout,
 * reads the countDownSeconds attribute and starts the timer. Each tick writes the count to the
 * text, and the finish step hides the text, shows the icon and enables the view, which stays
 * disabled until then.
 */
package com.mc.cpyr.lib_common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.bbctsuwm.zictsapple.R
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig

@SuppressLint("SetTextI18n", "CutPasteId")
class CountDownCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var countDownText: AppCompatTextView
    private var closeImage: AppCompatImageView
    private var countDownSeconds = 3
    private var countDownTimer: CountDownTimer? = null

    private val log: LogConfig.Logger
        get() = LogConfig.tag(ByteDecryptor.decrypt(byteArrayOf(), 221))

    init {
        // 使用 inflate 来初始化布局
        val view = View.inflate(context, R.layout.lib_main_base_common_app_widget_main_count_down_close_view, this)

        countDownText = view.findViewById(R.id.count_down_text)
        closeImage = view.findViewById(R.id.close_image_view)

        // Read before startCountDown so the timer length uses the XML value; 3 is used when the
        // attribute is absent.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CountDownCloseView)
        countDownSeconds = styledAttributes.getInteger(R.styleable.CountDownCloseView_countDownSeconds, 3)
        styledAttributes.recycle()

        startCountDown()
    }

    fun startCountDown() {
        // 初始时禁用 View
        setEnabled(false)

        // The total length is countDownSeconds seconds with one-second ticks, so 5 gives a 5000 ms
        // timer.
        countDownTimer = object : CountDownTimer(1000L * countDownSeconds, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                log.print(
                    StringDecoder.decode(byteArrayOf(), 67) + millisUntilFinished
                )
                // The count is shown before it is lowered, so starting from 3 the ticks show 3,
                // then 2, and so on; since the field itself drops, a later startCountDown times
                // only what is left.
                countDownText.text = "$countDownSeconds"
                countDownSeconds--
            }

            override fun onFinish() {
                log.print(
                    ByteDecryptor.decrypt(byteArrayOf(), 165)
                )
                countDownText.visibility = View.GONE
                closeImage.visibility = View.VISIBLE
                cancel()

                // 倒计时结束后启用 View
                isEnabled = true
            }

        }
        countDownTimer?.start()
    }

    // 停止并释放计时器
    fun cancelCountDown() {
        // Cancelling skips onFinish, so the view stays disabled and the icon hidden; clearing the
        // field makes repeat calls do nothing.
        countDownTimer?.cancel()
        countDownTimer = null
    }


}
