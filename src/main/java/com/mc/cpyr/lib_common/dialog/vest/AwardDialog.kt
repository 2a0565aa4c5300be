/*
 * Shows a reward amount in a routed dialog fragment and lets the user watch a rewarded ad to raise
 * it. Arguments supply the base amount and the award type. onActivityCreated emits source-specific
 * events, wires the buttons and draws the labels through refreshRewardViews, updateCoinLabel and
 * setDescription. In type 1, a tap on the reward icon loads an ad whose REWARD status switches the
 * dialog to type 2, redraws it with the multiplier and adds the multiplied amount to the
 * GaugeController total. In type 2, a tap on the icon or on the share button sets result code -3
 * and dismisses the dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.lottie.overlay.AnimationOverlay
import app.ui.attr.map.SpanUtil as SpanStyler
import app.lottie.overlay.ViewEventReporter
import app.common.lib.core.overlay.SourceManager
import app.common.lib.core.binding.VestAwardDialogBinding
import app.reward.dialog.BaseBindingDialogFragment
import app.res.ids2.ResourceIdsTriple
import app.gauge.tiers.GaugeController
import app.logging.NoticeEmitter
import app.proxy.core.timing.EventDispatcher
import ads.banner.view.AdManager
import app.lottie.overlay.PrefixUtil
import core.util.display.DensityUtils as ImageLoader

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<VestAwardDialogBinding>() {
    /**
     * Base amount read from the arguments; it stays 0f when the arguments are missing or lack the
     * key.
     */
    private var rewardAmount = 0f

    /**
     * Holds 1 until onActivityCreated replaces it with slotCount(), which happens before any view
     * that uses it is drawn.
     */
    private var multiplier: Int = 1

    // 1: initial award, 2: doubled award after the ad has been watched
    private var awardType = 1

    /**
     * Kept lazy, so the overlay is only created when the one-shot layout listener first reads
     * state.
     */
    private val stateLazy = lazy { AnimationOverlay() }
    private val state by stateLazy

    private fun setDescription(s: String) {
        binding.descriptionView.text = "${StringDecoder.decode(byteArrayOf(), 120)}${s}"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): VestAwardDialogBinding = VestAwardDialogBinding.inflate(inflater, parent, false)

    /**
     * Example with rewardAmount 2.5 and multiplier 4: in type 1 the label shows 10. In type 2 it
     * shows 2.5 when applyMultiplier is false, and 10 when it is true, which is the case after a
     * reward.
     */
    private fun refreshRewardViews(applyMultiplier: Boolean) {
        val amount =
            if (1 == awardType) rewardAmount * multiplier else rewardAmount
        val formattedAmount = GaugeController.getInstance().formatValue(amount)
        val labelAmount =
            if (applyMultiplier) GaugeController.getInstance().formatValue(rewardAmount * multiplier) else formattedAmount
        // The multiplier view appears only in type 1 and shows the raw, unformatted rewardAmount.
        binding.multiplierView.visibility = if (1 == awardType) View.VISIBLE else View.GONE
        binding.multiplierView.text = "${StringDecoder.decode(byteArrayOf(), 216)}${rewardAmount}"

        val text =
            if (1 == awardType) "${StringDecoder.decode(byteArrayOf(), 54)}${labelAmount}元" else "${ByteDecryptor.decryptBytes(byteArrayOf(), 192)}${labelAmount}元"

        // Only the labelAmount substring gets the parsed colour and font size 39; the rest of the
        // text keeps its default style.
        binding.rewardText.text = SpanStyler.applyStyle(
            shouldBeChangedString = text,
            colorPartString = labelAmount,
            fontSize = 39,
            color = Color.parseColor(ByteDecryptor.decryptBytes(byteArrayOf(), 16)),
            isBold = false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the arguments are null, the previous field values are kept, and awardType defaults to
        // 1.
        arguments?.let {
            rewardAmount = it.getFloat(StringDecoder.decode(byteArrayOf(), 125), rewardAmount)
            awardType = it.getInt(StringDecoder.decode(byteArrayOf(), 225), 1)
        }
        if (1 == awardType) {
            NoticeEmitter.emitNotice09()
        } else {
            // SourceManager supplies the source, and each known source has its own event or
            // navigation. Any other source does nothing.
            SourceManager.withSource { src ->
                when (src) {
                    Source.ktx_wafe -> {
                        EventDispatcher.navigate(StringDecoder.decodeText266())
                    }

                    Source.ktx_lupu -> {
                        NoticeEmitter.emitNotice29()
                    }

                    Source.ktx_ddyj -> {
                        NoticeEmitter.emitNotice47()
                    }

                    Source.ktx_pong -> {
                        NoticeEmitter.emitNotice18()
                    }
                    else -> {}
                }
            }
        }
        // Must run before refreshRewardViews and before the REWARD branch, because both multiply
        // by this value.
        multiplier = GaugeController.getInstance().slotCount()
        binding.overlayContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // The listener removes itself so the overlay is added only once. It runs after
                // layout because rewardIcon.width is 0 before that. For example, a 200px icon at
                // density 2 gives startX = 100 - 80 = 20px.
                v.removeOnLayoutChangeListener(this)
                val startX = binding.rewardIcon.width / 2 - ImageLoader.dp2px(requireActivity(), 40)
                val startY = ImageLoader.dp2px(requireActivity(), 10)
                state.addOverlay(binding.overlayContainer, binding.rewardIcon, startX, startY)
            }
        })
        binding.shareButton.setOnClickListener {
            SourceManager.withSource {
                if (1 == awardType) {
                    NoticeEmitter.emitNotice41()
                } else {
                    when (it) {
                        Source.ktx_wafe -> {
                            EventDispatcher.navigate(StringDecoder.decodeText22())
                        }

                        Source.ktx_lupu -> {
                            NoticeEmitter.emitNotice21()
                        }

                        Source.ktx_ddyj -> {
                            NoticeEmitter.emitNotice40()
                        }

                        Source.ktx_pong -> {
                            NoticeEmitter.emitNotice19()
                        }
                        else -> {}
                    }
                }
            }
            // Share and the type-2 icon tap both end with code -3. dismissAllowingStateLoss lets
            // the dismissal go ahead even after the instance state has been saved.
            setResultCode(-3)
            dismissAllowingStateLoss()
        }
        // Type 2 takes the branch that sets the fixed text and removes the compound drawables.
        val isCoinDouble = awardType == 2
        updateCoinLabel(isCoinDouble, GaugeController.getInstance().formatValue(rewardAmount * 2))
        refreshRewardViews(false)
        setDescription(GaugeController.getInstance().formatCurrent())
        binding.rewardIcon.setOnClickListener {

            // Once the reward has been granted, the icon acts as a close button instead of loading
            // another ad.
            if (2 == awardType) {
                SourceManager.withSource {
                    when (it) {
                        Source.ktx_wafe -> EventDispatcher.navigate(StringDecoder.decodeText243())

                        Source.ktx_lupu -> NoticeEmitter.emitNotice01()

                        Source.ktx_ddyj -> NoticeEmitter.emitNotice54()

                        Source.ktx_pong -> NoticeEmitter.emitNotice26()
                        else -> {}
                    }
                }
                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            NoticeEmitter.emitAdRequestNotice()
            AdManager.loadAd(
                StringDecoder.decode(byteArrayOf(), 210),
                childFragmentManager
            ) { status ->
                when (status) {
                    // awardType is set to 2 before the redraw, so the multiplier view hides. The
                    // total is raised by rewardAmount * multiplier before setDescription, so the
                    // new total is what appears.
                    AdStatus.REWARD -> {
                        awardType = 2
                        updateCoinLabel(true, "")
                        val applyMul = rewardAmount * multiplier
                        refreshRewardViews(true)
                        GaugeController.getInstance().increase(applyMul)
                        setDescription(GaugeController.getInstance().formatCurrent())
                    }

                    // On load success, the icon view is reported together with a string resource.
                    AdStatus.LOAD_SUCCESS -> {
                        ViewEventReporter.report(
                            getString(ResourceIdsTriple.resIdTriple03),
                            binding.rewardIcon
                        )
                    }

                    else -> {}
                }
            }
        }
        // Shows a separate ad in adContainer; its completion callback is empty.
        AdManager.showAd(
            ByteDecryptor.decryptBytes(
                byteArrayOf(),
                79
            ), binding.adContainer, this@AwardDialog
        ) {
        }
    }

    override fun onDestroyView() {
        // The share button is released before super tears the view down, while the binding still
        // refers to it.
        binding.shareButton.release()
        super.onDestroyView()
    }

    /**
     * When disable is true, the label gets fixed text with no drawables. Otherwise it gets
     * prefixed text and the label argument is not read.
     */
    private fun updateCoinLabel(disable: Boolean, label: String) {
        if (disable) {
            binding.coinLabel.text = StringDecoder.decode(byteArrayOf(), 67)
            binding.coinLabel.setCompoundDrawables(null, null, null, null)
        } else {
            binding.coinLabel.text =
                PrefixUtil.addPrefix(ByteDecryptor.decryptBytes(byteArrayOf(), 170))
        }
    }


    companion object {
        /**
         * Runs these three decode calls once, when the class is initialised; their results are
         * discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 250)
            ByteDecryptor.decryptBytes(byteArrayOf(), 85)
            StringDecoder.decode(byteArrayOf(), 151)
        }
    }
}
