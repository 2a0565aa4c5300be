package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.Observer
import app.ui.fragment.ScreenMetrics
import app.ui.fragment.AppContextHolder
import core.util.display.DensityUtils as ImageLoader
import app.ui.support.playZoomAnimation
import app.gauge.tiers.GaugeController
import app.ui.attr.map.SpanUtil as SpanStyler
import anim.mapping.AnimState
import anim.mapping.AnimatorFactory
import app.reward.dialog.BaseBindingDialogFragment
import app.lib.common.widget.binding.RedPacketBinding
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * Opened by route path through ARouter. On activity creation it reads three arguments, fills the
 * amount, count and button texts, starts the money animation and feeds progressView. Both the
 * close view and the action button end the dialog the same way.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<RedPacketBinding>() {

    /**
     * The height follows the screen width, not the screen height, minus 74 passed through
     * ImageLoader.dp2px with the application context, so it changes from one device to another.
     */
    override fun getDialogHeight(): Int =
        ScreenMetrics.shared.screenWidth - ImageLoader.dp2px(AppContextHolder.getContext(), 74)

    /**
     * Each read returns a new transparent ColorDrawable, so only the layout's own background
     * shows.
     */
    override val backgroundDrawable: Drawable get() = ColorDrawable(Color.TRANSPARENT)

    /**
     * These stay at zero when no arguments are set, because readArguments assigns them only inside
     * arguments?.run.
     */
    var awardAmount = 0f
    var money = 0f
    var maxMoney = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RedPacketBinding {
        return RedPacketBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // readArguments must run before initViews, because initViews copies these fields into the
        // texts, the animation and progressView.
        readArguments()
        initViews()
        setupExtras()
    }

    fun readArguments() {
        arguments?.run {
            // Bundle getFloat and getInt return zero for a missing key, so an absent value arrives
            // as 0 rather than failing.
            awardAmount = getFloat(StringDecoder.decode(byteArrayOf(), 226))
            money = getFloat(StringDecoder.decode(byteArrayOf(), 57))
            maxMoney = getInt(StringDecoder.decode(byteArrayOf(), 91))
        }
    }

    fun initViews() {
        setAmountText(awardAmount)
        animateAmount(money)
        setCountText(maxMoney)
        initButton()
        // Close and the action button both report -2 through setResultCode and then dismiss with
        // state loss allowed, so either tap ends the dialog the same way, even after state has
        // been saved.
        binding.closeView.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        val test = binding.actionButton
        test.playZoomAnimation(this)
        // progressView gets the same money and maxMoney that drive the labels, so the bar and the
        // texts agree.
        binding.progressView.mMoney = money
        binding.progressView.mMax = maxMoney
    }

    fun setCountText(maxMoney: Int) {
        val moneyText = "" + maxMoney + ByteDecryptor.decrypt(byteArrayOf(), 243)
        binding.countTextView.text = moneyText
    }

    fun setAmountText(awardAmount: Float) {
        // A zero award shows one fixed decoded text. Any other value is formatted by
        // GaugeController and appended to a decoded prefix, and only the formatted part is styled
        // at size 15 with a decoded color.
        if (awardAmount == 0f) {
            binding.amountTextView.text = StringDecoder.decode(byteArrayOf(), 160)
        } else {
            val moneyText = GaugeController.getInstance().formatValue(awardAmount)
            val amountText = StringDecoder.decode(byteArrayOf(), 50) + moneyText
            binding.amountTextView.text = SpanStyler.applySizeAndBackground(
                amountText,
                moneyText,
                15,
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 71))
            )
        }
    }

    fun setupExtras() {
    }

    fun animateAmount(money: Float) {
        AnimatorFactory().createAnimator(
            this.viewLifecycleOwner,
            AnimType.VALUE
        ) { target ->
            target.observe(this.viewLifecycleOwner,
                object : Observer<AnimState> {

                    // Only states where isCancelled is true rewrite the text, and t.name serves as
                    // both the whole string and the styled part, with size 59 - 6 = 53.
                    override fun onChanged(t: AnimState) {
                        if (t.isCancelled) {
                            val startPosition = t.name + ""
                            val endPosition = t.name
                            binding.moneyTextView.text = SpanStyler.applyStyle(
                                startPosition,
                                endPosition,
                                59 - 6,
                                Color.parseColor(ByteDecryptor.decrypt(byteArrayOf(), 222)),
                                false
                            )
                        }
                    }
                })
        }.start(
            binding.moneyTextView,
            1000,
            66.01f,
            money
        )
    }

    override fun onStop() {
        super.onStop()
        // progressView is stopped each time the dialog stops. Nothing in this class starts it
        // again.
        binding.progressView.stop()
    }

    fun initButton() {
        binding.actionButton.text = ByteDecryptor.decrypt(byteArrayOf(), 118)
        binding.actionButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        // Runs the string decoders once when the class is loaded
        init {
            ByteDecryptor.decrypt(byteArrayOf(), 252)
            StringDecoder.decode(byteArrayOf(), 182)
            ByteDecryptor.decrypt(byteArrayOf(), 135)
            StringDecoder.decode(byteArrayOf(), 182)
        }
    }
}
