/*
 * Shows a new-user lucky draw entry, either unclaimed with a live countdown or claimed with the
 * next draw weekday. At construction setupState reads the saved award state from RewardPrefs and
 * picks a view or hides it; setState fills the bound texts and buttons, and state 0 also starts a
 * CountDownTimer. Button clicks and the timer's end go to luckyRewardListener with the current
 * state. The timer and listener are released when the view leaves the window.
 */
package com.dn.cxs.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.common.log.LogConfig
import app.res.types.entries.LayoutIds
import app.res.types.entries.StyleableIds
import app.lib.base.lucky.databinding.LuckyAwardBinding
import app.reward.store.RewardPrefs
import app.lottie.overlay.DateUtil
import app.ui.attr.map.SpanUtil as SpanStyler

class LuckyNewUserAwardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LuckyAwardBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutIds.lucky_award, this, true
        )
    /**
     * 0 for unclaimed, 1 for claimed; set by setState and read by triggerClick and both click
     * handlers.
     */
    private var state: Int = 0
    var luckyRewardListener: LuckyRewardListener? = null
    /**
     * 0 means not yet recorded: while it stays 0 each read reloads the saved time from
     * RewardPrefs, and each write saves to RewardPrefs before keeping the value.
     */
    private var startTime: Long = 0L
        get() {
            if (field == 0L) {
                field = RewardPrefs.getInstance().getLuckyAwardTime()
            }
            return field
        }
        set(value) {
            RewardPrefs.getInstance().setLuckyAwardTime(value)
            field = value
        }

    var timeLimit = 600000 //10分钟
    /**
     * Computed once while the view is built, so it stays fixed; both the hide check and the state
     * 0 countdown length use this snapshot.
     */
    private val elapsedTime =
        if (startTime != 0L) System.currentTimeMillis() - startTime
        else 0L

    private var countDownTimer: CountDownTimer? = null

    init {
        // Runs before timeLimit is read from the attributes below, so its checks and any countdown
        // it starts use the 600000 default.
        setupState()
        context.obtainStyledAttributes(attrs, StyleableIds.LuckyNewUserAwardView).apply {
            timeLimit = getInteger(StyleableIds.LuckyNewUserAwardView_timeLimit, 600000)
            recycle()
        }
    }

    override fun detachViewFromParent(child: View?) {
        super.detachViewFromParent(child)
    }

    /**
     * 为组件设置倒计时文本
     *
     * @param countDown 倒计时的值
     * @param tv         把countDown显示到哪个TextView上
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun setCountDownText(countDown: Long, tv: AppCompatTextView) {
        // countDown is in seconds and the hour part is always 00, so 125 shows as 00:02:05 and 754
        // as 00:12:34; 4500 prints as 00:75:00.
        val min = (countDown / 60).toInt()
        val second = (countDown % 60).toInt()
        val sb = StringBuilder()
        sb.append("00:")
        if (min == 0) {
            sb.append("00:")
        } else if (min < 10) {
            sb.append("0$min:");
        } else {
            sb.append("$min:")
        }
        if (second < 10) {
            sb.append("0$second")
        } else {
            sb.append("${second}")
        }
        LogConfig.debug("count down：$sb")
        tv.text = "剩余$sb"
    }

    /**
     * 手动触发 确认按钮的点击事件被点击
     */
    fun triggerClick() {
        // Clicking the unclaimed button runs its listener, which records startTime on the first
        // click; other states do nothing.
        when (state) {
            //去领取
            0 -> binding.ivHomeLuckBtn.performClick()
            1 -> binding.ivHomeLuckBtnNot.performClick()
        }
    }

    fun setState(newState: Int) {
        state = newState
        when (newState) {
            0 -> {
                //未领取
                //开奖期数
                val day = DateUtil.daysBetween(
                    System.currentTimeMillis(), 1650946965700
                )

                // The stage number is 50 plus the days between now and a fixed timestamp.
                binding.tvHomeStage.text = "第${(50 + day)}期"

                //现金
                binding.tvHomeLuckTxtCash.text = SpanStyler.applyStyle(
                    shouldBeChangedString = "现金8888元",
                    colorPartString = "8888",
                    fontSize = 28,
                    //字体颜色
                    color = Color.parseColor("#E33708"),
                    isBold = true,
                )
                binding.tvHomeLuckTxtCash.text = SpanStyler.applyStyle(
                    shouldBeChangedString = "现金8888元",
                    colorPartString = "元",
                    fontSize = 10,
                    //字体颜色
                    color = Color.parseColor("#E33708"),
                    isBold = true,
                )
                //时间
                binding.tvHomeLuckTxtTime.text = SpanStyler.applyColorToAll(
                    originalString = "仅限1次机会，限时10分钟\n超过后关闭",
                    highlightParts = arrayOf("1次机会", "10"),
                    highlightColor = Color.parseColor("#E33708"),
                    isBold = false,
                )
                // The countdown started next runs for timeLimit minus elapsedTime, for example
                // 600000 - 120000 = 480000 ms.
                binding.ivHomeLuckBtn.visibility = View.VISIBLE
                binding.ivHomeLuckBtnNot.visibility = View.GONE
                //开始限时倒计时
                startCountDown(timeLimit - elapsedTime)
            }
            1 -> {
                // Cancelling keeps the timer's onFinish from reaching the listener after the
                // claim.
                countDownTimer?.cancel()
                countDownTimer = null
                //已领取
                //具备抽奖资格
                val day = DateUtil.daysBetween(
                    System.currentTimeMillis(), 1650946965700
                )
                binding.tvHomeStage.text = "第${(50 + day)}期"
                //4天后预计开奖时间
                val drawTime = startTime + 345600000
                //现金
                binding.tvHomeLuckTxtCash.text = SpanStyler.applyStyle(
                    shouldBeChangedString = "现金8888元",
                    colorPartString = "8888",
                    fontSize = 28,
                    //字体颜色
                    color = Color.parseColor("#E33708"),
                    isBold = true,
                )
                binding.tvHomeLuckTxtCash.text = SpanStyler.applyStyle(
                    shouldBeChangedString = "现金8888元",
                    colorPartString = "元",
                    fontSize = 10,
                    //字体颜色
                    color = Color.parseColor("#E33708"),
                    isBold = true,
                )
                //时间
                binding.tvHomeLuckTxtTime.text = "恭喜！您已具备抽奖资格\n注意！卸载软件后取消抽奖资格！"

                binding.tvHomeLuckBtnCountDown.text = "每${
                    DateUtil.getWeekdayName(
                        drawTime
                    )
                }开奖"

                // INVISIBLE keeps the claim button's layout space, unlike GONE used for the other
                // button in state 0.
                binding.ivHomeLuckBtn.visibility = View.INVISIBLE
                binding.ivHomeLuckBtnNot.visibility = View.VISIBLE
            }
        }
    }

    private fun startCountDown(countdownTime: Long) {
        // Only one timer runs: while one exists, later calls are ignored even with a different
        // countdownTime.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(countdownTime, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(till: Long) {
                    // Milliseconds left are floored to whole seconds, so 479500 shows as 00:07:59.
                    val time = (till / 1000)
                    setCountDownText(time, binding.tvHomeLuckBtnCountDown)
                }

                override fun onFinish() {
                    luckyRewardListener?.onCountDownFinished()
                }
            }
            countDownTimer?.start()
        }
    }


    //设置抽奖入口视图的状态
    private fun setupState() {
        // -1 hides the view; 0 and 1 show the unclaimed view unless the time limit has passed,
        // which hides it; 2 shows the claimed view; any other value leaves visibility and texts
        // untouched.
        val luckyAwardState = RewardPrefs.getInstance().getLuckyAwardState()
        when (luckyAwardState) {
            //小于0 不显示
            -1 -> visibility = View.GONE
            //0:未领取 超时后不显示
            0, 1 -> {
                if (elapsedTime > timeLimit) {
                    visibility = View.GONE
                } else {
                    setState(0)
                }
            }
            //是否领取：点击无事件
            2 -> {
                setState(1)
            }
        }
        // Both handlers are set in every case, even when hidden; only the first click stores and
        // saves startTime.
        binding.ivHomeLuckBtn.setOnClickListener {
            //记录开始时间
            if (startTime == 0L) {
                startTime = System.currentTimeMillis()
            }
            luckyRewardListener?.onRewardClick(state)
        }
        binding.ivHomeLuckBtnNot.setOnClickListener {
            luckyRewardListener?.onRewardClick(state)
        }
    }

    override fun onDetachedFromWindow() {
        // Nothing here restarts the timer on reattach; a new setState(0) call starts one since the
        // field is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
        luckyRewardListener = null
        super.onDetachedFromWindow()
    }

    /**
     * onRewardClick receives the state current at click time; onCountDownFinished fires when the
     * unclaimed countdown runs out.
     */
    interface LuckyRewardListener {
        fun onRewardClick(state: Int)
        fun onCountDownFinished()
    }
}
