/*
 * Shows a full-screen reward dialog that displays an amount passed in its arguments and offers a
 * rewarded ad through AdManager. onActivityCreated wires everything: it reads the amount, adds it
 * times the gauge's slot count to the gauge, starts a countdown that reveals the close button,
 * attaches a banner ad and sets the reward button to load an ad. Status callbacks from that load
 * go to onAdStatusChanged, which refreshes the gold view on reward or dismisses with result code
 * -2 on load failure. The countdown subscription lives in countdownDisposable until onDestroyView
 * disposes it.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.DialogRewardBinding
import app.ui.fragment.AdDialogController
import app.ui.fragment.ScreenMetrics
import app.ui.support.FormatUtils
import app.ui.support.ViewUtils
import app.gauge.tiers.GaugeController
import app.logging.NoticeEmitter
import app.lottie.overlay.AnimationOverlay
import app.lottie.overlay.ModelManager
import app.lottie.overlay.PrefixUtil
import app.lottie.overlay.ViewEventReporter
import app.res.ids2.ResourceIdsTriple
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as StringDecryptor
import ads.banner.view.AdManager
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.util.display.DensityUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import androidx.lifecycle.setViewTreeLifecycleOwner

class RewardAdDialog : BaseBindingDialogFragment<DialogRewardBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 157)
            StringDecoder.decode(byteArrayOf(), 129)
        }

        /**
         * The amount travels in the arguments Bundle, so it is still there if the fragment is
         * recreated. onActivityCreated reads it back and uses 0 when it is absent.
         */
        fun newInstance(rewardAmount: Float): RewardAdDialog {
            val args = Bundle().apply {
                putFloat(StringDecryptor.decode(byteArrayOf(), 119), rewardAmount)
            }
            return RewardAdDialog().apply { arguments = args }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardBinding {
        return DialogRewardBinding.inflate(inflater, container, false)
    }

    /**
     * This controller is used only through post, which runs the reward and load-failure handling
     * from ad callbacks.
     */
    private val viewModel = AdDialogController(this)
    /**
     * The overlay is built on the first getViewModel call, which comes from the reward button's
     * first layout callback.
     */
    private val viewModelLazy by lazy { AnimationOverlay() }

    fun getViewModel(): AnimationOverlay {
        return viewModelLazy
    }

    private var rewardAmount: Float = 0f
    /**
     * The default of 1 is overwritten with the slot count in onActivityCreated before it is shown
     * or used.
     */
    private var multiplier: Int = 1
    /**
     * Created on demand by startCountdown. onDestroyView disposes it and sets it to null, so ticks
     * stop writing to the binding once the view is gone.
     */
    private var countdownDisposable: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.goldView.setViewTreeLifecycleOwner(this)

        rewardAmount = arguments?.getFloat(StringDecryptor.decode(byteArrayOf(), 84), 0f) ?: 0f

        // With 4 seconds, the ticks carry counts 0 to 3 and the text shows 3, 2 and 1. On count 3
        // it is set to 0 and then cleared at once, and the close button appears.
        startCountdown(4)

        handleModel(ModelManager.getModel())

        binding.closeView.visibility = View.GONE
        binding.closeView.setOnClickListener {
            // Uses the same result code as the load-failure path in onAdStatusChanged.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        // Only the gauge gets the scaled value: with an amount of 1.5 and 3 slots, the gauge grows
        // by 4.5, while amountText and goldView show 1.5.
        multiplier = GaugeController.getInstance().slotCount()
        binding.multiplierText.text = "$multiplier"
        GaugeController.getInstance().increase(rewardAmount * multiplier)
        binding.amountText.text = StringDecryptor.decode(byteArrayOf(), 214) + FormatUtils.formatNumber(rewardAmount, 2) + ""
        setGoldAmount(rewardAmount)

        binding.rewardButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                // The listener is removed on its first call, so addOverlay runs once, after the
                // button has a measured width.
                v.removeOnLayoutChangeListener(this)

                // With a 300px button at density 2, the overlay offset is 150 - 80 = 70px across
                // and 20px down.
                getViewModel().addOverlay(
                    binding.contentLayout,
                    binding.rewardButton,
                    binding.rewardButton.width / 2 - DensityUtils.dp2px(requireActivity(), 40),
                    DensityUtils.dp2px(requireActivity(), 10)
                )
            }
        })

        binding.rewardButton.text = PrefixUtil.addPrefix(getString(ResourceIdsTriple.rewardButtonLabel))

        ViewUtils.playZoomAnimation(binding.rewardButton, viewLifecycleOwner)

        binding.rewardButton.setOnClickListener {
            // The button is disabled so that repeated taps cannot start several loads. Nothing in
            // this class enables it again.
            binding.rewardButton.isEnabled = false

            // Only MODEL_A and MODEL_B emit a click event; any other model, or null, sends
            // nothing.
            var switchA = ModelManager.getModel()
            when(switchA) {
                Model.MODEL_A -> {
                    NoticeEmitter.onRewardButtonClickedModelA()
                }
                Model.MODEL_B -> {
                    NoticeEmitter.onRewardButtonClickedModelB()
                }
                else -> {}
            }

            // Every status from this load is forwarded to onAdStatusChanged.
            AdManager.loadAd(
                adId = StringDecryptor.decode(byteArrayOf(), 194),
                fragmentManager = childFragmentManager,
                progressCallback = { adStatus ->
                    onAdStatusChanged(adStatus)
                }
            )
        }

        // The banner callback reacts only to SHOW_SUCCESS and ignores every other status.
        AdManager.showAd(
            resId = StringDecryptor.decode(byteArrayOf(), 129),
            container = binding.adContainer,
            lifecycleOwner = this,
            progressCallback = { adStatus ->
                if (adStatus == AdStatus.SHOW_SUCCESS) {
                    var switchD = ModelManager.getModel()
                    when(switchD) {
                        Model.MODEL_A -> {
                            NoticeEmitter.onBannerAdShownModelA()
                        }
                        Model.MODEL_B -> {
                            NoticeEmitter.onBannerAdShownModelB()
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    fun handleModel(model: Model?) {
        when (model) {
            Model.MODEL_A -> {
                NoticeEmitter.onRewardDialogShownModelA()
            }
            Model.MODEL_B -> {
                NoticeEmitter.onRewardDialogShownModelB()
            }
            else -> {}
        }
    }

    private fun startCountdown(seconds: Long) {
        // A count of zero starts no ticks, so the close button stays hidden.
        if (seconds == 0L) return
        // An existing composite is reused, so a repeated call adds its subscription to the same
        // container that onDestroyView disposes.
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        // The interval fires its first tick immediately. Ticks are observed on the main thread
        // because they write to views.
        countdownDisposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { count ->
                        binding.countdownText.text = "${seconds - count - 1}"
                        // On the last tick, clear the counter and reveal the close button
                        if (count == seconds - 1) {
                            binding.countdownText.isEnabled = true
                            binding.countdownText.text = ""
                            binding.closeView.visibility = View.VISIBLE
                        }
                    })
        )
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to the stored screen size and pinned to the top each time the
        // dialog starts.
        dialog?.window?.setLayout(
            ScreenMetrics.screenWidth,
            ScreenMetrics.screenHeight
        )
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    fun onAdStatusChanged(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                // After playModel, only MODEL_A emits a shown event; MODEL_B sends nothing here.
                ModelManager.playModel()
                var switchC = ModelManager.getModel()
                when(switchC) {
                    Model.MODEL_A -> {
                        NoticeEmitter.onRewardAdShownModelA()
                    }
                    else -> {}
                }
            }
            AdStatus.REWARD -> {
                // The gold view is set again to the unscaled rewardAmount, the same value set at
                // startup.
                viewModel.post {
                    setGoldAmount(rewardAmount)
                }
            }
            AdStatus.LOAD_FAILED -> {
                viewModel.post {
                    setResultCode(-2)
                    dismissAllowingStateLoss()
                }
            }
            AdStatus.CLOSE -> {
                // On close, a tip is anchored to the reward button, which stays disabled.
                ViewEventReporter.report(getString(ResourceIdsTriple.adTipMessage), binding.rewardButton)
            }
            else -> {}
        }
    }

    /**
     * Called at startup and again when the ad grants its reward.
     */
    fun setGoldAmount(amount: Float) {
        binding.goldView.setGoldNum(amount)
    }
}
