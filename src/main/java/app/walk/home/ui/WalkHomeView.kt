/*
 * A RelativeLayout that inflates walk_home into itself and implements GameViewCallback, so callers
 * push step, distance, calorie and gold values in through the callback methods. showDialog does
 * the wiring: it shows the settings button when DeviceInfo.isAgreed is true, starts the
 * scroll-driven title fade, attaches the five home listener objects and shows the saved step goal.
 * The target dialog can later change that label. setLevel turns a step count into a capped
 * percentage, and setStageIndex counts the step label up over one second.
 */
package app.walk.home.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.common.log.LogConfig
import app.base.core.main.storage.kv.KeyValueStore
import app.game.ui.view.callback.GameViewCallback
import com.android.bbctsuwm.zictsapple.R
import app.walk.home.databinding.WalkHomeBinding
import app.walk.home.dialog.SetTargetStepDialog
import dialogs.core.ext.result.observeResult

class WalkHomeView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), GameViewCallback {

    private val binding: WalkHomeBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this layout and every
        // method reaches them through binding.
        binding = DataBindingUtil.inflate<WalkHomeBinding>(inflater, R.layout.walk_home, this, true)
    }

    override fun showMessage(step: String) {
        binding.walkInc.walkStepCount.text = step + "\n" + "步数"
        // The styled result replaces the plain text set just before; applyStyle gets the two-line
        // text, the step value to style, size 20, white and true.
        binding.walkInc.walkStepCount.text = app.lottie.overlay.SpanStyler.applyStyle(
            step + "\n" + "步数", step, 20, android.graphics.Color.parseColor("#FFFFFF"),true
        )
    }

    override fun reset() {
        // Passes the fly container, the start view, the title bar's icon view and a count of 5.
        com.mc.cpyr.lib_common.helper.CoinFlyHelper.flyCoins(
            binding.flyContainer, binding.flyFrom, binding.titleBar.getIconView(), 5, null
        )
    }

    override fun getChildRootLyt() = binding.walkInc.walkRootLyt

    override fun setLevel(currentLevel: Int) {
        // Share of the step goal in percent, capped at 100
        val percent = 100 * currentLevel.toFloat() / app.playback.model.StepProvider.getMaxSteps()
        LogConfig.log("步数值1:" + percent + "," + "获取步数值:" + currentLevel + "," + "最大值" + app.playback.model.StepProvider.getMaxSteps())
        // With a maximum of 10000, 12000 steps give 120 and are capped to 100, while 2500 give 25.
        // A maximum of 0 gives Infinity, which is capped, or NaN for 0 steps, which passes
        // through.
        val progress = if (percent > 100) 100f else percent
        binding.walkInc.walkProgress.percentage = progress
        LogConfig.log("步数值:" + "获取步数值:" + currentLevel + "," + "最大值" + app.playback.model.StepProvider.getMaxSteps())
    }

    override fun setTitle(kilometer: String) {
        binding.walkInc.walkKilometer.text = kilometer + "\n" + "公里"
        // Same two-line styling as showMessage, with the kilometre value styled.
        binding.walkInc.walkKilometer.text = app.lottie.overlay.SpanStyler.applyStyle(
            kilometer + "\n" + "公里", kilometer, 20, android.graphics.Color.parseColor("#FFFFFF"),true
        )
    }

    override fun setDescription(calories: String) {
        binding.walkInc.walkCalories.text = calories + "\n" + "卡路里"
        // Same two-line styling as showMessage, with the calorie value styled.
        binding.walkInc.walkCalories.text = app.lottie.overlay.SpanStyler.applyStyle(
            calories + "\n" + "卡路里", calories, 20, android.graphics.Color.parseColor("#FFFFFF"),true
        )
    }

    override fun setMailList(data: List<Any>) {
    }

    override fun setRewardList(data: List<Any>) {
    }

    override fun showDialog(fragmentManager: FragmentManager) {

        // Without agreement, the settings button keeps the visibility the layout gives it.
        if (app.proxy.core.timing.DeviceInfo.isAgreed()) {
            binding.walkSetting.visibility = View.VISIBLE
        }
        setupScrollListener()
        // The title starts transparent until scrolling raises the alpha; mutate keeps the change
        // from reaching other drawables that share this drawable's state.
        binding.llTitle.background.mutate().alpha = 0

        binding.walkSetting.setOnClickListener {
            app.navigation.router.ForegroundServiceController.stopService(context)
        }
        binding.titleBar.setOnClickListener {
            app.messages.sender.MessageSender.showMessage53()
            app.playback.init.AppInitializer.setup(context)
        }


        binding.walkInc.morningBtn.setOnClickListener(MorningClickListener)
        binding.walkInc.sleepBtn.setOnClickListener(SleepClickListener)
        binding.walkInc.sportsClockBtn.setOnClickListener(SportsClockClickListener)
        binding.walkInc.bodyDataBtn.setOnClickListener(BodyDataClickListener)
        binding.walkInc.steepBtn.setOnClickListener(SteepClickListener)
        // The goal is read from key "MAX_STEP", or 10000 when absent.
        val getmaxstep = KeyValueStore.getInt("MAX_STEP", 10000)
        binding.walkInc.tvMaxTxt.text = "目标为" + getmaxstep
        binding.walkInc.targetBtn.setOnClickListener {
            // Each tap shows a new dialog, and its result only rewrites the label here; nothing in
            // this method writes the store.
            SetTargetStepDialog().showWithTag(fragmentManager,"SetTargetStepDialog")
                .observeResult(callBack = { setStep -> binding.walkInc.tvMaxTxt.text = "目标为" + setStep })
        }
    }

    // The title bar background fades in while the content scrolls up
    @SuppressLint("NewApi")
    private fun setupScrollListener() {
        // View.setOnScrollChangeListener exists from API 23, which is why NewApi is suppressed.
        binding.scrollView.setOnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            LogConfig.log("滑动:" + "高度1=" + scrollY)
            // Alpha is scrollY / 1.2, truncated: 120 gives 100 and 305 gives 254; from 306 on it
            // is fully opaque at 255. A negative scrollY matches neither branch and leaves alpha
            // unchanged.
            if (scrollY in 0..305) {
                LogConfig.log("滑动:" + "高度2=" + scrollY)
                binding.llTitle.background.mutate().alpha = (scrollY / 1.2).toInt()
            } else if (scrollY >= 306) {
                LogConfig.log("滑动:" + "高度3=" + scrollY)
                binding.llTitle.background.mutate().alpha = 255
            }
        }
    }

    override fun setProgress(deltaLevel: Int) {
    }

    override fun setStageIndex(currentStage: Int) {
        // Text such as "1200步" fails toIntOrNull, so the start falls back to 0 unless the label
        // holds a bare number.
        val currentValue =binding.walkInc. walkStepNumTv.text.toString().toIntOrNull()?:0
        // Counts from the start value to currentStage over 1000 ms; each frame restyles "步" at
        // size 14 in #233050.
        val valueAnim = android.animation.ValueAnimator.ofInt(currentValue, currentStage).apply {
            duration = 1000L
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.walkInc.walkStepNumTv.text = "${value}步"
                binding.walkInc.walkStepNumTv.text =
                    app.lottie.overlay.SpanStyler.applyStyle(
                        "${value}步", "步", 14, android.graphics.Color.parseColor("#233050"),false
                    )
            }
        }
        valueAnim.start()
    }

    override fun setUserGold(userGold: Int) {
        // The gold value goes straight to the title bar, which displays it.
        binding.titleBar.setUserGold(userGold)
    }


    fun setBlack(isBlack: Boolean) {
    }

    fun setWrite(isWrite: Boolean) {
    }

    fun getTitleType(): Int {
        // Always returns 0, whatever the view shows.
        return 0
    }
}
