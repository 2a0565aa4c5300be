/*
 * Drives a prize-wheel screen. The start button asks the activity-scoped view model for a draw,
 * the result observer stores the draw and spins the dial image, and the end of the rotation opens
 * the reward dialog that matches the result code. At the end of every fifth spin an ad is shown
 * first, and the reward waits until that ad closes. Reward dialogs finish by flying coins to the
 * wallet and re-running the gold count, and in auto mode they press start again, which repeats the
 * cycle. Grid slot items are collected once each, and both collected state and the auto flag are
 * persisted through saveConfig.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.model.ApiResult
import app.common.log.LogConfig.Logger
import com.basekit.common.core.util.app.ToastUtil
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.account.AccountHelper
import ads.banner.view.AdManager
import com.mc.cpyr.lib_common.base.BaseBindingFragment
import app.ui.base3.BaseViewModel
import com.mc.cpyr.lib_common.dialog.AwardDialog
import com.mc.cpyr.lib_common.dialog.BonusRewardDialog
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.dialog.ExtraRewardDialog
import com.mc.cpyr.lib_common.dialog.SpinRewardDialog
import com.mc.cpyr.lib_common.helper.CoinFlyHelper
import com.mc.cpyr.lib_common.helper.EffectPlayer
import com.mc.cpyr.lib_common.helper.ModelTracker
import com.mc.cpyr.lib_common.helper.ToastHelper
import anim.mapping.AnimState
import anim.mapping.AnimatorFactory as AnimatorBuilder
import anim.mapping.AnimationController as ViewAnimator
import com.mc.cpyr.lib_common.report.StatHelper
import com.mc.cpyr.lib_common.user.wallet.WalletManager
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.module_lottery.databinding.LotteryBinding
import com.mc.cpyr.module_lottery.ui.data.LotteryConfig
import com.mc.cpyr.module_lottery.ui.list.adapter.LotteryItemAdapter
import com.mc.cpyr.module_lottery.ui.viewmodel.LotteryActivityViewModel
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : BaseBindingFragment<LotteryBinding>() {

    private val dialogHelper by lazy { DialogHelper(this) }
    /**
     * Scoped to the host activity, so other users of the same class in that activity share this
     * instance; NewInstanceFactory needs the view model to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryActivityViewModel::class.java)
    }
    /**
     * Angle the dial rests at after the last spin, used as the start of the next one;
     * animateRotation only ever sets it to 180, 270 or 315.
     */
    private var currentRotation: Float = 0F
    /**
     * Last draw result, read when the rotation ends to choose the reward dialog; null until the
     * first draw arrives.
     */
    private var lotteryData: ApiResult<*>? = null
    /**
     * Target of the last gold count animation, so the next count starts where the previous one
     * stopped.
     */
    private var lastAnimatedValue: Float = 0f
    private var valueAnimator: ViewAnimator? = null
    private var rotationAnimator: ViewAnimator? = null
    private var adapter: LotteryItemAdapter? = null
    private var items: List<LotteryConfig.Item> = ArrayList()
    /**
     * Spins started since the last ad; raised on each rotation start and reset to 0 at the end of
     * the fifth.
     */
    private var spinCount = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LotteryBinding {
        return LotteryBinding.inflate(inflater, container, false)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        viewModel.loadConfig()
        // 广告
        loadBannerAd()
        // 执行旋转动画
        rotationAnimator = AnimatorBuilder().createAnimator(this, AnimType.ROTATION) { liveData ->
            liveData.observe(this, Observer { state ->
                if (state.isStarted) {
                    logger().d(StringDecoder.decode(byteArrayOf(), 9))
                    // Counted on start, so the end check already includes the spin that just
                    // finished.
                    spinCount++
                } else if (state.isEnded) {
                    logger().d(StringCipher.decode(byteArrayOf(), 71))
                    // Spins 1 to 4 reward at once, spin 5 shows an ad first and resets the count,
                    // and spin 6 counts as 1 again.
                    if (spinCount == 5) {
                        spinCount = 0
                        // 展示广告
                        showAdDialog { status ->
                            when (status) {
                                AdStatus.SHOW_SUCCESS -> {
                                    ModelTracker.onAdShown()
                                }

                                // The reward is shown only after the ad closes, using the result
                                // that started this spin.
                                AdStatus.CLOSE -> {
                                    lotteryData?.let { lottery ->
                                        handleSpinResult(lottery.code, WalletManager.getInstance().getRewardGold())
                                    }
                                }

                                // On an ad error only a toast appears; this spin's reward dialog
                                // is not opened.
                                AdStatus.ERROR -> {
                                    ToastHelper.show(getString(R.string.ad_load_failed))
                                }

                                else -> {
                                }
                            }
                        }
                    } else {
                        lotteryData?.let { lottery ->
                            handleSpinResult(lottery.code, WalletManager.getInstance().getRewardGold())
                        }
                    }
                }
            })
        }

        // 可变属性动画
        valueAnimator = AnimatorBuilder().createAnimator(this, AnimType.VALUE) { liveData ->
            liveData.observe(this, Observer { state ->
                if (state is AnimState.ValueState) {
                    // Each frame's value arrives as text in name; null or non-numeric text shows
                    // as 0.
                    binding.walletView.setUserGold(state.name?.toFloatOrNull() ?: 0F)
                }
            })
        }

        binding.walletView.setOnClickListener(LaunchClickListener.INSTANCE)

        // A config arrival rebuilds the adapter and also replaces the items list that the click
        // handlers index into.
        viewModel.configLiveData().observe(this, Observer { config ->
            binding.content.residueDegreeView.autoNum = config.getAutoNum()
            binding.content.residueDegreeView.autoLottery = config.isAutoLottery()
            items = config.getItems()
            setupAdapter(config.getItems())
        })
        viewModel.autoNumLiveData().observe(this, Observer { num ->
            binding.content.residueDegreeView.autoNum = num
        })
        viewModel.itemsLiveData().observe(this, Observer { list ->
            items = list
            // If no config has arrived yet, adapter is null and only items is updated.
            adapter?.setList(list)
        })

        viewModel.resultLiveData().observe(this, Observer { result ->
            logger().d(StringCipher.decode(byteArrayOf(), 114) + result.code)
            // Stored before the spin starts so the rotation end handler can read it.
            lotteryData = result
            // Codes other than 15, 25 and 60 start no spin, so no end event fires and no reward
            // dialog opens.
            animateRotation(result.code, binding.content.dialImage)
        })
        // Writes the switch state into the current config and persists it; with no config loaded
        // only saveConfig runs.
        binding.content.residueDegreeView.setSwitchListener { _, isChecked ->
            val config = viewModel.configLiveData().value
            config?.let {
                it.setAutoLottery(isChecked)
            }
            viewModel.saveConfig()
        }

        // throttleFirst passes the first tap and drops any further taps for one second, so rapid
        // taps request a single draw.
        binding.content.startButton.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!isLoggedIn()) {
                    ToastUtil.show(requireContext(), getString(R.string.login_required))
                    return@subscribeBy
                }
                if (binding.content.hintView.visibility == View.VISIBLE) {
                    // The hint is hidden on the first draw and is not shown again here.
                    binding.content.hintView.visibility = View.GONE
                }
                viewModel.startLottery()
            })

        // Every gold change re-runs the count animation and the effect, separately from the dialog
        // flow.
        WalletManager.getInstance().goldLiveData().observe(this, Observer<Float> {
            showResultDialog()
        })
    }

    fun loadBannerAd() {
        AdManager.showAd(
            StringCipher.decode(byteArrayOf(), 135),
            binding.content.adContainer,
            this,
            progressCallback = AdStatusLogger
        )
    }

    /**
     * 初始化适配器
     */
    private fun setupAdapter(items: List<LotteryConfig.Item>) {
        adapter = LotteryItemAdapter(items)
        // A horizontal grid with span 3 lays items out in three rows that scroll sideways.
        binding.content.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
        binding.content.recyclerView.adapter = adapter
        adapter?.setOnItemChildClickListener { quickAdapter, view, position ->
            val id = view.id
            if (id == R.id.item_action) {
                // Stat events exist only for positions 0 to 2; later positions are collected
                // without one.
                when (position) {
                    0 -> StatHelper.collectFirstSlot()
                    1 -> StatHelper.collectSecondSlot()
                    2 -> StatHelper.collectThirdSlot()
                }
                // Marks the item in the list the adapter shows, then redraws only that row so its
                // action changes at once.
                this.items[position].setCollectable(false)
                quickAdapter.notifyItemChanged(position)
                spinTo(this.items[position].getType(), WalletManager.getInstance().getRewardGold())
                // 更新全局数据
                val config = viewModel.configLiveData().value
                // The same flag is set on the config's list so that saveConfig persists it,
                // whether or not that list is the one held in items.
                config?.getItems()?.let { list ->
                    list[position].setCollectable(false)
                }
                viewModel.saveConfig()
            }
        }
    }

    /**
     * 展示奖励弹窗，结果为 -1 时继续展示下一个弹窗
     */
    private fun spinTo(awardType: Int, amount: Float) {
        dialogHelper.showDialog(
            AwardDialog.newInstance(awardType),
            parentFragmentManager,
            StringCipher.decode(byteArrayOf(), 133)
        ) { status ->
            if (status == -1) {
                // Result -1 chains the extra reward dialog; after it closes, coins fly and the
                // gold count refreshes, and auto mode resumes when the coins land.
                dialogHelper.showDialog(
                    ExtraRewardDialog.newInstance(amount),
                    parentFragmentManager,
                    StringCipher.decode(byteArrayOf(), 225)
                ) { _ ->
                    playHintAnimation()
                    showResultDialog()
                }
            } else {
                // Any other result skips the coin animation, so auto mode restarts from here
                // instead.
                if (isAutoLottery()) {
                    // 开启自动抽奖
                    binding.content.startButton.performClick()
                }
                showResultDialog()
            }
        }
    }

    /**
     * 执行旋转动画
     */
    private fun animateRotation(awardId: Int, target: View) {
        // Each code stops the dial at its own angle after several turns: from rest at 0, code 25
        // runs 0 to 1620, which is 4 × 360 + 180, so the dial stops at 180 and the next spin
        // starts there; 60 ends at 1710 − 1440 = 270, and 15 at 1755 − 1440 = 315.
        when (awardId) {
            25 -> {
                logger().d(StringCipher.decode(byteArrayOf(), 151))
                animateRotationTo(target, currentRotation, 1620F)
                currentRotation = 180F
            }

            60 -> {
                logger().d(StringCipher.decode(byteArrayOf(), 211))
                animateRotationTo(target, currentRotation, 1710F)
                currentRotation = 270F
            }
            15 -> {
                logger().d(StringCipher.decode(byteArrayOf(), 135))
                animateRotationTo(target, currentRotation, 1755F)
                currentRotation = 315F
            }

        }
    }

    /**
     * 转盘旋转动画
     */
    private fun animateRotationTo(view: View, vararg values: Float) {
        // The 2000 ms run's start and end events drive the observer set up in onFirstResume, which
        // counts spins and opens rewards.
        rotationAnimator?.start(view, 2000L, *values)
    }

    /**
     * 按结果类型展示对应弹窗
     */
    private fun handleSpinResult(handleType: Int?, amount: Float, awardType: Int = 5) {
        // Code 15 opens the award dialog with type 5 unless another awardType is passed, 25 opens
        // the bonus dialog and 60 the spin dialog; null or any other code opens nothing.
        when (handleType) {
            15 -> {
                spinTo(awardType, amount)
            }

            25 -> {
                playBonusAnimation(amount)
            }

            60 -> {
                playSpinAnimation(amount)
            }
        }
    }

    private fun isAutoLottery(): Boolean {
        val config = viewModel.configLiveData().value
        // Requires the config to be loaded: with no value, the !! throws a NullPointerException.
        return config?.isAutoLottery()!!
    }

    private fun isLoggedIn(): Boolean {
        return AccountHelper.isLogin()
    }

    private fun logger(): Logger.Printer {
        return Logger.tag(LotteryFragment::class.java.simpleName)
    }

    /**
     * 结果为 60 时的奖励弹窗
     */
    private fun playSpinAnimation(amount: Float) {
        // When it closes, coins fly to the wallet and the gold count refreshes; auto mode resumes
        // once the coin animation ends.
        dialogHelper.showDialog(SpinRewardDialog.newInstance(amount), parentFragmentManager, StringCipher.decode(byteArrayOf(), 14)) { _ ->
            playHintAnimation()
            showResultDialog()
        }
    }

    /**
     * 结果为 25 时的奖励弹窗
     */
    private fun playBonusAnimation(amount: Float) {
        // Closing is handled the same way as for the spin reward dialog.
        dialogHelper.showDialog(BonusRewardDialog.newInstance(amount), parentFragmentManager, StringDecoder.decode(byteArrayOf(), 249)) { _ ->
            playHintAnimation()
            showResultDialog()
        }
    }

    /**
     * 金币飞行动画
     */
    private fun playHintAnimation() {
        // The coin image is shown for the flight and hidden again in onEnd.
        if (binding.coinImage.visibility != View.VISIBLE) {
            binding.coinImage.visibility = View.VISIBLE
        }
        // Flies 4 coins over animLayer from coinImage to the wallet's gold icon.
        CoinFlyHelper.flyCoins(
            binding.animLayer,
            binding.coinImage,
            binding.walletView.getGoldIcon(),
            4,
            object : CoinFlyHelper.AnimListener {
                override fun onEnd(animator: Animator) {
                    binding.coinImage.visibility = View.INVISIBLE
                    // With auto mode on, pressing start again once the coins land continues the
                    // cycle; with it off, the screen waits for a tap.
                    if (isAutoLottery()) {
                        // 开启自动抽奖
                        binding.content.startButton.performClick()
                    }
                }

                override fun onStart(animator: Animator) {

                }

                override fun update(progress: Float) {

                }

            })
    }

    /**
     * 数值动画
     */
    private fun animateScale(start: Float, end: Float) {
        // Recorded before starting, so a call made mid-animation starts from this target rather
        // than from the value on screen.
        lastAnimatedValue = end
        valueAnimator?.start(binding.coinImage, 1000L, start, end)
    }

    /**
     * 刷新金币数值动画并播放效果
     */
    private fun showResultDialog() {
        // Counts from the last target to the current gold: with gold at 130 after a count to 100
        // it runs 100 to 130, and a later change to 150 runs 130 to 150.
        animateScale(lastAnimatedValue, WalletManager.getInstance().getGold())
        EffectPlayer.play(requireContext())
    }

    private fun showAdDialog(callback: (AdStatus) -> Unit) {
        // Loads an ad through the child fragment manager and passes each status to callback.
        AdManager.loadAd(
            StringCipher.decode(byteArrayOf(), 49),
            childFragmentManager,
            AdStatusCallbackWrapper(callback)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the animators with the view makes later start calls through ?. do nothing.
        valueAnimator = null
        rotationAnimator = null
        EffectPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the tracker marks this screen as current each time it returns.
        ModelTracker.setCurrentModel(Model.LOTTERY)
    }

    override fun initDataBinding() {
        StatHelper.onLotteryShow()
        binding.setVm(viewModel)
    }

    override fun provideViewModel(): BaseViewModel = viewModel
}
