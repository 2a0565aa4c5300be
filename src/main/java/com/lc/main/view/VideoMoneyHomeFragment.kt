/*
 * Hosts a full-screen video feed with three reward sources on top of it: a progress ring that
 * counts feed cycles, a countdown box and a one-time new-user bonus. Each source sets rewardType
 * and opens a dialog through dialogManager. A positive result either plays a rewarded ad or
 * credits an amount directly, and the user data returned by the view model refreshes the money
 * label. The fly-in toast after every credit checks rewardType when it ends and then restarts the
 * ring, resets the box or updates the user. Lifecycle callbacks pause and resume the ring, the box
 * countdown and a delayed auto-show job.
 */
package com.lc.main.view

import android.animation.Animator
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.lc.UserHandleType
import com.lc.main.vm.VideoMoneyHomeModel
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.request.AdRequest
import ad.dialog.AdRequestHandler
import app.navigation.router.setOnThrottledClickFunction
import app.ui.base.binding.BindingFragment
import app.toast.ToastUtils
import core.common.android.ktx.fragment.task.safe.taskOf
import app.proxy.core.timing.DeviceInfo
import app.reward.dialog.AppInitializer
import app.money.log.VideoMoneyLog
import com.android.bbctsuwm.zictsapple.R
import core.main.module.databinding.VideoMoneyHomeBinding
import core.main.module.dialog.NewUserBenefitDialog
import core.main.module.dialog.RewardToastDialog
import core.main.module.dialog.TimingBoxDialog
import core.main.module.dialog.VideoRewardDialog
import app.ads.draw.DrawSdkHelper
import core.main.module.widget.RedPacketView
import app.user.store.UserStore
import app.reward.tracking.RewardEventTracker
import core.main.util.JsonHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The router creates this fragment from its path instead of its class.
 */
@Route(path = "/video/money/home")
class VideoMoneyHomeFragment : BindingFragment<VideoMoneyHomeBinding, VideoMoneyHomeModel>(){


    /**
     * Every dialog here, the reward toast included, is shown through this one helper, and its
     * callback receives the dialog's integer result.
     */
    private val dialogManager by lazy { AppInitializer(this) }

    /**
     * Assigned only when DeviceInfo.isAgreed() is false. Because it is lateinit, reading it before
     * initView or on the agreed path throws.
     */
    private lateinit var redPacket: RedPacketView

    /**
     * The presenters are created once and reused each time their dialog opens, so updateLeftTime,
     * resetTime and rewardAmount always act on the same instance.
     */
    private val timingBoxPresenter by lazy {
        TimingBoxDialog()
    }
    private val rewardToastView by lazy {
        RewardToastDialog()
    }
    private val videoRewardPresenter by lazy {
        VideoRewardDialog()
    }

    /**
     * These values live in the companion, so every instance of the fragment shares them and they
     * outlast a recreated fragment within the process. onResume restores the ring from
     * progressValue.
     */
    companion object {
        // 循环转圈次数
        @Volatile
        var cycleCount: Int = 0
        // 转圈进度
        @Volatile
        var progressValue: Int = 0
    }

    /**
     * Set when a cycle reward's fly-in animation ends. While it is true, the next finished cycle
     * is not counted, and that same callback clears it again.
     */
    private var cycleRunning = false
    /**
     * Holds the pending 5-second auto-show. onPause cancels it, and so does a tap on the box or
     * the ring, so a dialog the user opened is not followed by the automatic one.
     */
    private var autoShowJob: Job? = null
    /**
     * initDrawWidget assigns this before initView places the widget's fragment in fl_video.
     */
    private lateinit var mIDPWidget: IDPWidget

    /**
     * Chooses what the fly-in animation's end handler does. It is set just before a dialog opens,
     * so the last source to open one decides.
     */
    private var rewardType = RED_PACKET_TYPE.NONE
    // 定时宝箱流程进行中为true，此时不自动展示视频奖励弹窗
    private var timingRewardPending = false
    private val mBinding get() = binding
    private val mainScope get() = lifecycleScope

    override val layoutId: Int
        get() = R.layout.fragment_video_money_home


    override fun createViewModel(): VideoMoneyHomeModel {
        return ViewModelProvider(this)[VideoMoneyHomeModel::class.java]
    }

    override fun initView() {
        // 视频Fragment
        initDrawWidget()
        // replace, rather than add, keeps a single video fragment in fl_video each time initView
        // runs.
        childFragmentManager.beginTransaction().run {
            replace(R.id.fl_video, mIDPWidget.fragment)
            commit()
        }

        Log.e("=====", "initView: ${DeviceInfo.isAgreed()}")
        if (DeviceInfo.isAgreed()) {
            mBinding.GetMoneyView.visibility = View.GONE
            mBinding.ProgressRedHub.visibility = View.GONE
            mBinding.SmallTimingBoxView.visibility = View.GONE
        } else {
            // 刷视频红点进度
            redPacket = mBinding.ProgressRedHub
            // 设置触摸屏上下滑动监听器
            redPacket.setUpdateTouchStateListener(updateTouchListener)
        }

        // 首页积分UI
        createViewModel().userInfo().observe(viewLifecycleOwner) {
            // Runs on every user-info emission, so the label refresh, the new-user check and the
            // daily reset all repeat whenever the data changes.
            setMoneyText(it.amount.toFloat())
            val vipType = it.vipType

            // 是否弹出新用户福利弹窗
            if (!DeviceInfo.isAgreed()) {
                showNewUserBenefitDialog(vipType)
            }

            // 记录广告次数 清空广告次数
            val mmkv = UserStore
            // If the stored login day differs from this login's day, the daily ad count goes back
            // to 0. Saving loginTime afterwards means later emissions on the same day skip the
            // reset.
            if (!JsonHelper.isSameDay(mmkv.lastLoginTime, it.loginTime)) {
                mmkv.adVideoCount = 0
                VideoMoneyLog.logger().log("清空广告次数")
            }
            mmkv.saveLastLoginTime(it.loginTime)
        }

        // 顶部提现点击
        mBinding.GetMoneyView.setOnThrottledClickFunction { }

        // 定时宝箱点击
        mBinding.SmallTimingBoxView.setOnThrottledClickFunction{
            VideoMoneyLog.logger().log("点击了定时宝箱")

            // 埋点 应用主页-定时盲盒点击
            RewardEventTracker.trackHomeTimeBoxClick()

            // Set before the dialog opens so that a reward earned here sends the fly-in end
            // handler to the box branch.
            rewardType= RED_PACKET_TYPE.TIMING_RED_PACKET
            timingBoxPresenter.updateLeftTime(mBinding.SmallTimingBoxView.leftTime)
            // Blocks autoShowVideoRewardDialog while the box flow is open. Every result branch
            // below clears it again.
            timingRewardPending = true
            autoShowJob?.cancel()
            dialogManager.showDialog(timingBoxPresenter, childFragmentManager, "TimingBoxDialog") {
                var isRewarded = false
                when (it) {
                    -1 -> {
                        // 激励视频广告
                        VideoMoneyLog.logger().log("定时宝箱点击观看视频")

                        // Plays the "lqbx_video" reward ad. isRewarded is captured by this
                        // callback and set on REWARD, so a later CLOSE or ERROR for the same
                        // request skips the error toast. A CLOSE with no reward does show it.
                        AdRequestHandler.showRewardVideo("lqbx_video", childFragmentManager) { result ->
                            if (result.status == AdStatus.REWARD) {
                                // 埋点 应用主页-定时盲盒弹窗奖励领取成功
                                RewardEventTracker.trackTimeBoxRewardPopGet()
                                // 红包飞入动画
                                playRedPacketFlyAnimation()
                                // The credited amount comes from the ad's priority; see
                                // handleAdReward.
                                handleAdReward(result.value)
                                timingRewardPending = false
                                isRewarded = true
                            }
                            else if (result.status == AdStatus.CLOSE || result.status == AdStatus.ERROR) {
                                timingRewardPending = false
                                if (!isRewarded) {
                                    ToastUtils.showToastRes(R.string.video_ad_error)
                                }
                            }
                        }
                    }

                    -2 -> {
                        VideoMoneyLog.logger().log("定时宝箱点击关闭")
                        // The flag is cleared before the auto-show call, so the ring's dialog can
                        // be scheduled if the ring is already in its claim state.
                        timingRewardPending = false
                        autoShowVideoRewardDialog()
                    }

                    -3 -> {
                        timingRewardPending = false
                        autoShowVideoRewardDialog()
                    }
                }
            }
        }

        // 转圈红包点击
        mBinding.ProgressRedHub.setOnThrottledClickFunction {
            VideoMoneyLog.logger().log("点击了转圈红包")
            VideoMoneyLog.logger().log("rewardStatus = ${mBinding.ProgressRedHub.rewardStatus}")
            // 埋点 应用主页-视频红包点击
            RewardEventTracker.trackHomeVideoRedEnvelopeClick()
            rewardType = RED_PACKET_TYPE.CYCLE_RED_PACKET
            // rewardStatus is true only after showRewardState, which follows the third cycle.
            // Otherwise the tap just shows a toast.
            if (mBinding.ProgressRedHub.rewardStatus) {
                autoShowJob?.cancel()
                showVideoRewardDialog()
            } else {
                ToastUtils.showToastRes(R.string.refresh_video_tip)
            }
        }
    }

    override fun initData() {
    }

    /**
     * 上下滑动状态监听器
     */
    private var updateTouchListener: RedPacketView.UpdateTouchStateListener? = object: RedPacketView.UpdateTouchStateListener{
        // Only stores the progress. onResume passes it back through restoreProgress.
        override fun onProgressUpdated(progress: Int) {
            progressValue = progress
        }

        // 转完一圈回调，满3圈可领取奖励
        override fun onCycleFinished() {
            VideoMoneyLog.logger().log("转完一圈了")
            
            // A cycle that ends while cycleRunning is set does not count, but the label is still
            // updated and the ring restarts below.
            if (!cycleRunning) {
                cycleCount += 1
            }
            VideoMoneyLog.logger().log("cycleNumber = $cycleCount")
            // Example: after the second counted cycle the label reads "2/3".
            mBinding.ProgressRedHub.setCycleNumber("$cycleCount/3")
            if (cycleCount == 3) {
                // 转完第3圈，展示领取状态
                mBinding.ProgressRedHub.showRewardState()
                // The count resets as soon as the claim state appears. The ring is not restarted
                // here; it restarts only when the cycle reward's fly-in animation ends.
                cycleCount = 0

                // 埋点 点击应用主页-视频红包领取开始
                RewardEventTracker.trackHomeVideoRedEnvelopeReady()

                autoShowVideoRewardDialog()
            } else {
                // Cycles one and two clear the ring and start it again straight away.
                cycleRunning = false
                mBinding.ProgressRedHub.resetProgress()
                mBinding.ProgressRedHub.startProgress()
            }
        }
    }

    /**
     * 自动展示视频奖励弹窗（延迟5秒）
     */
    private fun autoShowVideoRewardDialog() {
        VideoMoneyLog.logger().log("指定展示刷视频奖励---${mBinding.ProgressRedHub.rewardStatus}")
        // Schedules nothing unless the ring is in its claim state and no box flow is open.
        if (mBinding.ProgressRedHub.rewardStatus && !timingRewardPending) {
            rewardType = RED_PACKET_TYPE.CYCLE_RED_PACKET

            // 延迟5秒展示弹窗
             autoShowJob  = mainScope.launch {
                // Runs on lifecycleScope, so the job also ends when the fragment is destroyed.
                delay(5000)
                showVideoRewardDialog()
            }
        }
    }

    /**
     * 展示视频奖励弹窗
     */
    private fun showVideoRewardDialog() {
        // Result -1 plays the "lqhb_video" reward ad and credits from that ad. Result -2 credits
        // videoRewardPresenter.rewardAmount() without an ad. Any other result does nothing.
        dialogManager.showDialog(videoRewardPresenter, childFragmentManager, "VideoRewardDialog") {
            VideoMoneyLog.logger().log("展示VideoRewardDialog")
            when (it) {
                -1 -> {
                    // 激励视频广告
                    AdRequestHandler.showRewardVideo("lqhb_video", childFragmentManager) {
                        if (it.status == AdStatus.REWARD) {
                            // 埋点 应用主页-视频红包领取开始-领取成功
                            RewardEventTracker.trackHomeVideoRedEnvelopeGetReward()
                            // 红包飞入动画
                            playRedPacketFlyAnimation()
                            handleAdReward(it.value)
                        } else if (it.status == AdStatus.ERROR) {
                            // Unlike the box flow, a CLOSE without a reward shows no toast here.
                            ToastUtils.showToastRes(R.string.video_ad_error)
                        }
                    }
                }

                -2 ->{
                    playRedPacketFlyAnimation()
                    VideoMoneyLog.logger().log("redPacketFlyEffect Done!!!")
                    updateUserAmount(videoRewardPresenter.rewardAmount().toString())
                }
            }
        }
    }

    private fun handleAdReward(adItem: AdRequest) {
        viewModel.onAdRewarded()

        VideoMoneyLog.logger().log("adItem = $adItem")
        // The commission is priority divided by 1000, then halved. Example: priority 2000 gives
        // 2000/1000.0 = 2.0, times 0.5 = 1.0, sent on as "1.0".
        val adCommission = adItem.priority / 1000.0f * 0.5f

        // The same string goes to the view model's rewardAmount and to updateUserAmount, which
        // refreshes the label.
        viewModel.rewardAmount().update(adCommission.toString())

        updateUserAmount(adCommission.toString())

        //---------广告奖励添加 开始-------------

        val store = UserStore
        var videoCount = store.adVideoCount
        VideoMoneyLog.logger().log("今日视频广告次数 = $videoCount")

        // The count is saved before the check. Only the fifth ad of a login day (exactly 5)
        // triggers the SIGN handling.
        videoCount++
        store.adVideoCount = videoCount

        if (videoCount == 5) {
            viewModel.handleUser(UserHandleType.SIGN)
            // 埋点 应用主页-广告视频奖励领取-连续签到奖励
            RewardEventTracker.trackContinuousSignReward()
        }

        //---------广告奖励添加结束-------------
    }

    /**
     * 奖励处理
     *
     * @param amount 奖励金额
     */
    private fun updateUserAmount(amount: String) {
        // Each call adds a new observer to the returned LiveData for the view lifecycle. The label
        // then shows whatever amount that user info carries.
        viewModel.handleUserLive(UserHandleType.AMOUNT, amount).observe(viewLifecycleOwner) {
            VideoMoneyLog.logger().log("更新用户信息 = $it")
            setMoneyText(it.amount.toFloat())
        }
    }

    /**
     * 新用户奖励
     *
     * @param vipType 类型（0：未享受新人福利 1：已享受新人福利）
     */
    private fun showNewUserBenefitDialog(vipType: String) {
        // Only the exact string "0" opens the bonus dialog. The fixed "8.8" is credited only when
        // the dialog returns -1.
        if ("0" == vipType) {
            rewardType = RED_PACKET_TYPE.NEW_USER_RED_PACKET
            dialogManager.showDialog(NewUserBenefitDialog(), childFragmentManager, "NewUserBenefitDialog") {
                if (it == -1) {
                    playRedPacketFlyAnimation()
                    updateUserAmount("8.8")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        updateTouchListener = null
    }

    override fun onPause() {
        super.onPause()
        VideoMoneyLog.logger().log("onPause")
        // The ring and box countdown stop while the fragment is paused, and the auto-show job is
        // dropped. onResume restarts the ring and countdown but does not schedule the job again.
        mBinding.ProgressRedHub.pauseProgress()
        mBinding.SmallTimingBoxView.stopCountdown()
        autoShowJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        VideoMoneyLog.logger().log("onResume")
        // 应用主页展示
        RewardEventTracker.trackAppHome()

        // 当前为展示状态，不必再恢复
        if (mBinding.ProgressRedHub.rewardStatus) {
            // 不处理
        } else {
            // A ring in its claim state is left alone. Otherwise it continues from progressValue,
            // which onProgressUpdated keeps current.
            mBinding.ProgressRedHub.restoreProgress(progressValue)
            mBinding.ProgressRedHub.startProgress()
        }

        // 恢复动画
        mBinding.SmallTimingBoxView.startCountdown()
    }

    /** 红包飞入动画 */
    private fun playRedPacketFlyAnimation() {
        VideoMoneyLog.logger().log("红包飞入动画开始")

        // The toast dialog is shown first and the animation listener is attached after that,
        // inside the same task.
        taskOf(this).execute(Runnable {
            dialogManager.showDialog(rewardToastView, childFragmentManager, "RewardToastDialog") { }
            rewardToastView.setAnimationListener(object : RewardToastDialog.AnimationListener() {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    VideoMoneyLog.logger().log("rpType = $rewardType")
                    VideoMoneyLog.logger().log("红包飞入动画结束")
                    // Reads rewardType when the animation ends. A new-user reward sends
                    // UserHandleType.OLD to the view model. A cycle reward sets cycleRunning and
                    // restarts the ring. A box reward stops and resets the box, then tries the
                    // ring's auto-show. NONE does nothing.
                    when (rewardType) {
                        RED_PACKET_TYPE.NEW_USER_RED_PACKET -> {
                            viewModel.handleUser(UserHandleType.OLD)
                        }

                        RED_PACKET_TYPE.CYCLE_RED_PACKET -> {
                            cycleRunning = true
                            mBinding.ProgressRedHub.startProgress()
                        }
                        RED_PACKET_TYPE.TIMING_RED_PACKET -> {
                            mBinding.SmallTimingBoxView.stopCountdown()
                            timingBoxPresenter.resetTime()
                            autoShowVideoRewardDialog()
                        }
                        else -> {}
                    }
                }
            })
        })
    }

    /** 保留3位小数 */
    private fun setMoneyText(n: Float) {
        // Uses three decimals and the default locale's separator. Example: 1.5f becomes "1.500".
        val amount = String.format("%.3f", n)
        mBinding.GetMoneyView.setMoney(amount)
    }

    /**
     * NONE holds until a reward source is chosen, and the fly-in end handler ignores it.
     */
    private enum class RED_PACKET_TYPE {
        NONE, NEW_USER_RED_PACKET, CYCLE_RED_PACKET, TIMING_RED_PACKET
    }

    /** 初始化视频界面 */
    private fun initDrawWidget() {
        val drawSdkHelper = DrawSdkHelper.instance
        // The draw listener is empty, so feed events are not handled in this fragment.
        val params = DPWidgetDrawParams.obtain().adOffset(49).searchLayoutTopMargin(30000)
            .hideClose(true,null).listener(object : IDPDrawListener() {})
        mIDPWidget = drawSdkHelper.createDrawWidget(params)
    }
}
