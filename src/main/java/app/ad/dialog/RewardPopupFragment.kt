/*
 * Shows a reward popup with an embedded ad and a confirm button that either plays a rewarded ad or
 * closes the popup once the reward is in hand. onActivityCreated reads the gold amount, type
 * string and flag from the arguments, tells PopNotifier which popup is up, draws the matching
 * state with bindRewardState and wires both buttons. On the confirm path, the ad's REWARD event
 * only marks the reward as earned. Its CLOSE event posts a balance update through presenter, and
 * the observed response flips adEnabled, clears claimable and redraws the popup. Build it with
 * newInstance; with no arguments the gold amount is 0 and the type falls back.
 */
package app.ad.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ad.databinding.RunMineWatchVideoSelDialogBinding
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.game.reward.StepResponse
import app.ui.attr.map.SpanUtil as SpanStyler
import app.popup.notify.PopNotifier
import app.ui.fragment.AdDialogController
import ads.banner.view.AdManager
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.gen.pop.PopType
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告视频弹窗
 */
class RewardPopupFragment : AdCallback<Int>() {

    /**
     * Handed to the embedded ad in adContainer. It reacts only to SHOW_SUCCESS, reporting it to
     * PopNotifier, and ignores every other status. Being a stateless object, one instance serves
     * every popup.
     */
    object AdShowHandler : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {
            if (status == AdStatus.SHOW_SUCCESS) {
                PopNotifier.instance.reportPopCancel()
            }
        }

    }

    /**
     * Read by isAdRequired. It is cleared whenever the reward is already held: at start when the
     * flag is 1, and after a balance update. Only a caller passing true to setClaimable can make
     * it true.
     */
    private var claimable = false

    fun setClaimable(claimable: Boolean) {
        this.claimable = claimable
    }

    /**
     * Set only by the confirm ad's REWARD event. The CLOSE handler credits the balance only when
     * it is true, so closing the ad before the reward credits nothing.
     */
    private var cancelable = false
    /**
     * Assigned in createBinding. Being lateinit, any use before that throws.
     */
    private lateinit var binding: RunMineWatchVideoSelDialogBinding


    /**
     * 是否已领取，已领取时确认按钮直接关闭弹窗
     */
    private var adEnabled = false


    /**
     * 根据是否已领取切换底部样式
     */
    private fun bindRewardState(gold: Int, enabled: Boolean) {
        // Both branches show twice the gold amount in rewardText, with the doubled number styled
        // at 39 and a decoded colour. For example, gold 50 puts "100" in the text. The claimed
        // branch also gives actionText a decoded label.
        if (enabled) {
            // enabled=true：隐藏加载和倒计时
            binding.run {
                loadingView.visibility = View.GONE
                countText.visibility = View.INVISIBLE
                rewardText.text = SpanStyler.applyStyle(
                    "${ByteDecryptor.decode(byteArrayOf(), 100)}${gold * 2}${StringDecoder.decode(byteArrayOf(), 193)}",
                    "${gold * 2}",
                    39,
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), 220)),
                    false
                )
                actionText.text = StringDecoder.decode(byteArrayOf(), 8)
                // Strips the action text's drawables and sets their padding to 0, so only the text
                // is left.
                actionText.setCompoundDrawables(null, null, null, null)
                actionText.compoundDrawablePadding = 0
            }
        } else {
            // enabled=false：显示加载和倒计时
            binding.run {
                loadingView.visibility = View.VISIBLE
                countText.visibility = View.VISIBLE
                // Shows the single amount between two decoded strings; gold 50 shows "50" here
                // while rewardText shows "100".
                countText.text =
                    "${ByteDecryptor.decode(byteArrayOf(), 40)}${gold}${StringDecoder.decode(byteArrayOf(), 95)}"
                rewardText.text = SpanStyler.applyStyle(
                    "${ByteDecryptor.decode(byteArrayOf(), 96)}${gold * 2}${StringDecoder.decode(byteArrayOf(), 48)}",
                    "${gold * 2}",
                    39,
                    Color.parseColor(ByteDecryptor.decode(byteArrayOf(), 72)),
                    false
                )
            }
        }
    }


    /**
     * Builds the observer the base class uses for this popup's Int results.
     */
    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    /**
     * Used only to post the ad's CLOSE handling, so the balance update runs after the ad callback
     * has returned.
     */
    private val presenter = AdDialogController(this)

    /**
     * The base class asks this; it is true only while claimable is set.
     */
    override fun isAdRequired(): Boolean {
        return claimable
    }


    /**
     * Stores the inflated binding in the field, so the later code can reach the views.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RunMineWatchVideoSelDialogBinding =
        RunMineWatchVideoSelDialogBinding.inflate(inflater, container, false).also { binding = it }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing arguments give gold 0, a decoded fallback type string and flag 0.
        val gold = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 91)) ?: 0
        val t = arguments?.getString(StringDecoder.decode(byteArrayOf(), 246))
            ?: ByteDecryptor.decode(byteArrayOf(), 25)
        val showAdFlag = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 116)) ?: 0
        // Takes the first PopType whose value equals t, else EMPTY. GoldType is matched the same
        // way below and falls back to BUBBLE.
        val popType = PopType.values().firstOrNull { it.value == t } ?: PopType.EMPTY
        PopNotifier.instance.setPopType(popType)
        // Runs after setPopType, so the popup type is already set when this report is made.
        PopNotifier.instance.reportPopTimeout()

        // Only flag 1 means the reward is already held. Any other value, including the default 0,
        // shows the watch-to-claim state.
        adEnabled = showAdFlag == 1

        bindRewardState(gold, adEnabled)

        if (adEnabled) {
            setClaimable(false)
        }

        // With no value in the arguments, the current time in milliseconds is used, so each such
        // popup passes its own value to the balance update.
        val sEqualTo = arguments?.getString(ByteDecryptor.decode(byteArrayOf(), 95))
            ?: System.currentTimeMillis().toString()

        // 根据t匹配GoldType
        val currentType = GoldType.values().firstOrNull { it.value == t } ?: GoldType.BUBBLE


        // Reports, finishes with -1 and dismisses. dismissAllowingStateLoss still works after the
        // state has been saved.
        binding.closeView.run {
            setOnClickListener {
                PopNotifier.instance.reportPopConfirm()
                finishWithResult(-1)
                dismissAllowingStateLoss()
            }
        }

        // Shows the embedded ad in adContainer with a fresh helper. AdShowHandler only reports a
        // successful show.
        val adRef = AdManager.createHelper()
        AdManager.showAd(
            ByteDecryptor.decode(byteArrayOf(), 73),
            binding.adContainer,
            this,
            adRef,
            AdShowHandler
        )


        // One tap does one of two things: while unclaimed it loads a rewarded ad; once claimed it
        // closes the popup.
        binding.confirmButton.setOnClickListener {

            if (!adEnabled) {
                PopNotifier.instance.reportPopSkip()
                AdManager.loadAd(
                    ByteDecryptor.decode(byteArrayOf(), 169),
                    childFragmentManager,
                    object : (AdStatus) -> Unit {
                        override fun invoke(status: AdStatus) {
                            when (status) {
                                AdStatus.SHOW_SUCCESS -> {
                                    PopNotifier.instance.reportPopClose()
                                }

                                // Only marks the reward. The credit waits for CLOSE, so it is
                                // counted once, after the ad has ended.
                                AdStatus.REWARD -> {
                                    cancelable = true
                                }

                                AdStatus.CLOSE -> {
                                    // The posted Runnable calls requireContext, which throws if
                                    // the fragment has been detached by the time it runs.
                                    presenter.post(Runnable {
                                        if (cancelable) {
                                            // Credits gold, as a string, under currentType with
                                            // sEqualTo. If updateBalance returns null, nothing is
                                            // observed and the popup stays unclaimed.
                                            AppConfig
                                                .updateBalance(
                                                    requireContext(),
                                                    currentType,
                                                    gold.toString(),
                                                    StringDecoder.decode(byteArrayOf(), 91),
                                                    sEqualTo
                                                )
                                                ?.observe(this@RewardPopupFragment,
                                                    object : Observer<StepResponse> {
                                                        // Observed with the fragment as owner, so no update
                                                        // reaches a destroyed fragment. Each response marks
                                                        // the reward as held and redraws, so the next
                                                        // confirm tap closes the popup.
                                                        override fun onChanged(entity: StepResponse) {

                                                            PopNotifier.instance.reportPopShow()

                                                            adEnabled = true
                                                            setClaimable(false)
                                                            bindRewardState(gold, adEnabled)
                                                        }
                                                    })
                                        }

                                    })
                                }

                                // Only logs. The popup keeps its state, and another tap loads the
                                // ad again.
                                AdStatus.ERROR -> {
                                    Log.i(
                                        StringDecoder.decode(byteArrayOf(), 22),
                                        StringDecoder.decode(byteArrayOf(), 146)
                                    )
                                }

                                else -> {}
                            }

                        }

                    }
                )
            } else {
                // 已领取，直接关闭
                finishWithResult(-1)
                // The same close as closeView, but without the confirm report.
                dismissAllowingStateLoss()
            }

        }

    }

    /**
     * Stops closeView's countdown before the view is torn down.
     */
    override fun onDestroyView() {
        // 释放引用
        binding.closeView.cancelCountDown()
        super.onDestroyView()
    }


    companion object Factory {

        init {
            StringDecoder.decode(byteArrayOf(), 102)
            StringDecoder.decode(byteArrayOf(), 100)
            StringDecoder.decode(byteArrayOf(), 186)
            ByteDecryptor.decode(byteArrayOf(), 101)
            StringDecoder.decode(byteArrayOf(), 15)
        }

        /**
         * Packs gold, the flag, sEqualTo and t into the arguments read by onActivityCreated. The
         * default flag 0 opens the popup unclaimed.
         */
        fun newInstance(gold: Int, t: String, sEqualTo: String, showAdFlag: Int = 0): RewardPopupFragment {
            val args = Bundle()
            args.putInt(StringDecoder.decode(byteArrayOf(), 36), gold)
            args.putInt(ByteDecryptor.decode(byteArrayOf(), 238), showAdFlag)
            args.putString(ByteDecryptor.decode(byteArrayOf(), 183), sEqualTo)
            args.putString(ByteDecryptor.decode(byteArrayOf(), 118), t)
            val fragment = RewardPopupFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
