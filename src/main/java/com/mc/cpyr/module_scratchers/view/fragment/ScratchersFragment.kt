/*
 * Runs a scratch-card screen. A click on the scratch button is throttled and blocked when offline.
 * Otherwise it loads an animation composition, picks an image-asset folder from the view model's
 * cardType and plays it, and the view model hears onScratchAnimEnd when playback ends. The view
 * model answers through LiveData: resultProgress, animProgress and rewardProgress each open a
 * dialog through DialogHelper, whose callbacks fly coins to the toolbar wallet and reopen the
 * result page, while awardType loads a reward ad. The autoPlay flag, set from a checkbox, lets
 * those callbacks click the button again and chain rounds.
 */
package com.mc.cpyr.module_scratchers.view.fragment

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import ads.banner.view.AdManager as RewardAdManager
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import com.app.core.common.data.account.AccountManager
import com.app.core.common.dialog.AwardDialog
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.app.core.common.dialog.DoubleRewardDialog
import com.app.core.common.dialog.ProgressAwardDialog
import com.app.core.common.dialog.ScratchResultDialog
import com.app.core.common.ext.startBreathAnim
import com.app.core.common.net.NetworkUtil
import com.app.core.common.report.ScratchReporter
import com.mc.cpyr.lib_common.helper.CoinFlyHelper as FlyAnimHelper
import com.app.core.common.utils.GuideHelper
import app.lottie.overlay.ModelManager
import com.app.core.common.utils.ResultPageLauncher
import com.mc.cpyr.lib_common.helper.ToastHelper as ToastUtil
import anim.mapping.AnimState as BalanceResult
import anim.mapping.AnimationController as NumberAnimator
import anim.mapping.AnimatorFactory as NumberAnimatorBuilder
import com.app.core.scratch.viewmodel.ScratchersViewModel
import com.android.bbctsuwm.zictsapple.R
import com.app.core.scratchers.databinding.FragmentScratchersBinding
import com.kit.lib.anim.loader.CompositionObservable
import com.kit.lib.anim.loader.CompositionSource
import app.ui.fragment.AppContextHolder as ContextProvider
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import com.jakewharton.rxbinding4.view.clicks
import org.jetbrains.anko.dip
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.crypto.codec.ByteDecryptor

/**
 * 刮刮乐
 */
@Route(path = "/scratchers/pages/home")
class ScratchersFragment :
    BaseBindingFragment<FragmentScratchersBinding>() {

    /**
     * Used once, in setupScratchArea, to place a guide over the scratch button.
     */
    private val sharedModel by lazy {
        GuideHelper()
    }

    /**
     * Scoped to the activity rather than the fragment, so this fragment and anything else using
     * the same activity get one ScratchersViewModel instance.
     */
    private val scratchViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ScratchersViewModel::class.java)
    }

    private val animHelper by lazy {
        DialogHelper(this)
    }

    /**
     * Last target handed to setProgressAndAnimate, reused by openResultPage as the start value.
     * With progress 0 and a balance of 12.5, the animation runs from 0 to 12.5 and progress
     * becomes 12.5 for the next call.
     */
    private var progress: Float = 0F
    /**
     * Assigned in initViews; while it is null the safe call in setProgressAndAnimate skips the
     * animation but still records the progress.
     */
    private var progressAnimator: NumberAnimator? =
        null
    /**
     * Mirrors the auto checkbox and is read in the dialog and coin-flight callbacks to trigger the
     * next round.
     */
    private var autoPlay = false

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Disabling the button for the whole playback blocks a second play, which the
            // one-second throttle alone would let through on a long animation.
            binding.content.scratchButton.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.content.scratchButton.isEnabled = true
            val viewModel = scratchViewModel
            val buyBtn = binding.content.scratchButton
            // The view model is told only after the button is enabled again, so whatever it posts
            // next can click it.
            viewModel.onScratchAnimEnd(buyBtn)
            // Pausing and resetting progress to 0 returns the view to its first frame before the
            // next card is loaded.
            binding.content.lottieView.pauseAnimation()
            binding.content.lottieView.progress = 0f
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    override fun initViews() {
        ScratchReporter.reportPageShow()

        binding.content.setViewModel(scratchViewModel)

        scratchViewModel.marqueeData
            .observe(this, Observer { list ->
                //消息流
                binding.content.marqueeView.startWithList(list)
            })

        scratchViewModel.loadState.observe(this, Observer<Boolean> {})

        // Each award type loads a reward ad. Only a CLOSE status hands that type to receiveAward,
        // ERROR shows a toast, and every other status is ignored.
        scratchViewModel.awardType.observe(this, Observer<GameAwardType> { type ->
            //奖励广告类型
            RewardAdManager.loadAd(
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 177), childFragmentManager
            ) { status ->
                when (status) {
                    AdStatus.CLOSE -> {
                        scratchViewModel.receiveAward(type)
                    }
                    AdStatus.ERROR -> ToastUtil.show(getString(R.string.ad_load_failed))
                    else -> {

                    }
                }
            }
        })

        scratchViewModel.resultProgress
            .observe(this, Observer { progress ->
                //更新进度
                updateProgressView(progress)
            })

        scratchViewModel.animProgress
            .observe(this, Observer { newProgress ->
                animateToProgress(newProgress)
            })

        scratchViewModel.rewardProgress
            .observe(this, Observer { awardProgress ->
                playRewardAnimation(awardProgress)
            })

        binding.content.autoCheckBox.setOnCheckedChangeListener { _, isChecked ->
            autoPlay = isChecked
        }

        // 钱包余额变化时刷新标题栏
        progressAnimator = NumberAnimatorBuilder().createAnimator(this, AnimType.VALUE) { balanceData ->
            balanceData.observe(
                this,
                Observer<BalanceResult> {
                    // Only ValueState updates the toolbar. A null or non-numeric name shows a
                    // balance of 0.
                    if (it is BalanceResult.ValueState) {
                        binding.toolbar.setWalletBalance(it.name?.toFloatOrNull() ?: 0f)
                    }
                })
        }

        // Registers the listener that toggles the button around each playback.
        binding.content.lottieView.addAnimatorListener(animatorListener)

        // throttleFirst lets the first click in each one-second window through and drops the rest.
        // performClick calls from autoPlay pass through this same stream.
        binding.content.scratchButton.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy {
                // The offline check runs before any loading, so no composition is requested and
                // nothing plays.
                if (!isOnline()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.network_unavailable),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@subscribeBy
                }
                // Results are moved to the main thread because the subscriber touches views.
                CompositionObservable(
                    CompositionSource(
                        ByteDecryptor.ooOo0OoO(byteArrayOf(), 72),
                        ByteDecryptor.ooOo0OoO(byteArrayOf(), 77)
                    )
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribeBy {
                    ScratchReporter.reportCardPlay()

                    o0OoO0OO.o00o0O0.ooOo0OoO.oOOooooO_2.o0Ooo0oO(requireContext())
                    // cardType 0 to 4 each select a folder. Any other value matches no branch and
                    // leaves whatever folder the previous play set.
                    val kind = scratchViewModel.cardType

                    when (kind) {
                        0 -> {
                            binding.content.lottieView.imageAssetsFolder =
                                ByteDecryptor.ooOo0OoO(byteArrayOf(), 28)
                        }

                        1 -> {
                            binding.content.lottieView.imageAssetsFolder =
                                ByteDecryptor.ooOo0OoO(byteArrayOf(), 251)
                        }

                        2 -> {
                            binding.content.lottieView.imageAssetsFolder =
                                ByteDecryptor.ooOo0OoO(byteArrayOf(), 178)
                        }

                        3 -> {
                            binding.content.lottieView.imageAssetsFolder =
                                ByteDecryptor.ooOo0OoO(byteArrayOf(), 13)
                        }
                        4->{
                            binding.content.lottieView.imageAssetsFolder =
                                ByteDecryptor.ooOo0OoO(byteArrayOf(), 196)
                        }
                    }

                    // The asset folder is assigned before the composition is set and played, so
                    // this play uses the folder chosen above.
                    binding.content.lottieView.setComposition(it)
                    binding.content.lottieView.playAnimation()
                }
            }

        /**
         * 设置标题栏
         */
        binding.toolbar.setToolbarListener(object :
            CommonHeaderToolbar.ToolbarListener {
            override fun onBackClicked() {
                requireActivity().finish()
            }

            // The activity is finished first, so the broadcast is sent through the context from
            // ContextProvider rather than the finishing activity.
            override fun onWalletClicked() {
                //点击钱包
                requireActivity().finish()
                LocalBroadcastManager.getInstance(ContextProvider.getContext())
                    .sendBroadcast(Intent(ByteDecryptor.ooOo0OoO(byteArrayOf(), 92)))
            }
        })

        // Sets up the one-time guide and the button's breathing animation.
        setupScratchArea()



        // Runs once at setup and again after each dialog flow, so the balance animation and result
        // page follow every round.
        openResultPage()
    }

    /**
     * 打开结果页
     */
    private fun openResultPage() {

        // Animates from the stored progress to the current account balance. The stored value is
        // updated before the page opens.
        setProgressAndAnimate(
            progress,
            AccountManager.instance.balance
        )

        val scratchResultPage =
            ResultPageLauncher
        val context = requireContext()
        scratchResultPage.open(context)
    }

    /**
     * 更新对应view的位置信息
     */
    private fun setupScratchArea() {
        // Width is known only after layout. The listener removes itself on its first call, so the
        // guide is shown once.
        binding.content.scratchButton.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)

                // The guide is placed left of centre. A 300 px wide button at density 2 gives 150
                // − 80 = 70 px, with a 20 px top offset.
                val start = binding.content.scratchButton.width / 2 - requireActivity().dip(40)
                val top = requireActivity().dip(10)

                sharedModel.showGuide(
                    binding.content.guideContainer,
                    binding.content.scratchButton,
                    start,
                    top
                )

            }
        })
        binding.content.scratchButton.startBreathAnim(this)
    }

    /**
     * Shows the progress image if hidden and flies 4 coins from it to the toolbar wallet view.
     */
    private fun showScratchHint() {
        val output = binding.content.progressImage
        if (output.visibility != View.VISIBLE) {
            binding.content.progressImage.visibility = View.VISIBLE
        }
        FlyAnimHelper.flyCoins(
            binding.rootLayout, binding.content.progressImage, binding.toolbar.getWalletView(), 4,
            object : FlyAnimHelper.AnimListener {
                override fun onStart(animator: Animator) {

                }

                override fun onEnd(animator: Animator) {
                    // INVISIBLE hides the image but keeps its layout space.
                    binding.content.progressImage.visibility = View.INVISIBLE

                    // Auto-play continues only after the coin flight ends, so the next round
                    // starts once the reward is shown.
                    if (autoPlay) {
                        binding.content.scratchButton.performClick()
                    }
                }

                override fun update(value: Float) {

                }
            })
    }

    /**
     * Handles rewardProgress: shows an AwardDialog, then the coin flight and the result page.
     */
    private fun playRewardAnimation(progress: Float) {

        animHelper.showDialog(
            AwardDialog.newInstance(progress),
            parentFragmentManager, ByteDecryptor.ooOo0OoO(byteArrayOf(), 7)
        ) {
            showScratchHint()
            openResultPage()
        }
    }

    /**
     * 更新刮卡进度
     */
    private fun updateProgressView(snapshotState: Float) {
        // Shows ScratchResultDialog. A RESULT_OK result leads to a DoubleRewardDialog and then the
        // coin flight and result page. Any other result auto-clicks at once, with no coin flight,
        // and opens the result page.
        val animHelper = animHelper
        animHelper.showDialog(
            ScratchResultDialog.newInstance(5),
            parentFragmentManager,
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 190)
        ) {
            if (it == Activity.RESULT_OK) {
                animHelper.showDialog(
                    DoubleRewardDialog.newInstance(
                        snapshotState
                    ), parentFragmentManager,
                    ByteDecryptor.ooOo0OoO(byteArrayOf(), 56)
                ) {
                    showScratchHint()
                    openResultPage()
                }
            } else {
                if (autoPlay) {
                    binding.content.scratchButton.performClick()
                }
                openResultPage()
            }
        }
    }

    /**
     * 刮卡进度
     */
    private fun animateToProgress(snapshotState: Float) {
        // Handles animProgress: shows a ProgressAwardDialog for the value, then the coin flight
        // and the result page.
        val animHelper = animHelper
        animHelper.showDialog(
            ProgressAwardDialog.newInstance(
                snapshotState
            ),
            parentFragmentManager,
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 25)
        ) {
            showScratchHint()
            openResultPage()
        }
    }

    private fun isOnline(): Boolean {
        return NetworkUtil.isNetworkAvailable()
    }

    /**
     * Stores the target before animating, so the next call starts from it even when
     * progressAnimator is still null.
     */
    fun setProgressAndAnimate(oldProgress: Float, targetProgress: Float) {
        this.progress = targetProgress

        progressAnimator?.start(
            binding.content.progressImage,
            1000,
            oldProgress,
            targetProgress
        )

    }

    override fun onResume() {
        super.onResume()
        // Sets the current model to SCRATCH on every resume, not only at creation.
        ModelManager.setCurrentModel(Model.SCRATCH)
    }

    /**
     * attachToRoot is false because the fragment attaches the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScratchersBinding =
        FragmentScratchersBinding.inflate(inflater, container, false)

    /**
     * Hands the shared activity-scoped view model to the base class as its event source.
     */
    override fun getEventSource(): BaseViewModel {
        val model = scratchViewModel
        return model
    }
}
