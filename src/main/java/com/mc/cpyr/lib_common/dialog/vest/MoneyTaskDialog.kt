/*
 * Shows a dialog with a money amount, progress toward a maximum, and an action button that loads
 * an ad and reacts to its outcome. onActivityCreated must call readArguments before setupViews,
 * because setupViews reads the money and maxMoney fields that readArguments fills from the
 * arguments Bundle. AdManager reports the ad's status to handleAdStatus, which emits notices,
 * closes the dialog with a result code, or reports an error. onStop stops the progress view, and
 * onDestroyView empties the view cache.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.storage.core.AppContext as AppContextHolder
import app.ui.fragment.ScreenMetrics
import app.res.ids2.ResourceIdsTriple
import ads.banner.view.AdManager
import app.lib.base.common.databinding.MoneyTaskBinding
import app.reward.dialog.BaseBindingDialogFragment
import app.logging.NoticeEmitter
import app.common.lib.core.overlay.SourceManager as EventBus
import app.lottie.overlay.PrefixUtil
import app.ui.attr.map.SpanUtil as SpanStyler
import app.lottie.overlay.ViewEventReporter
import app.ui.support.ViewUtils
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.util.display.DensityUtils
import java.util.HashMap
import java.util.Locale

/**
 * The ARouter path lets callers open this dialog by route.
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<MoneyTaskBinding>() {
    /**
     * Stays 0 until readArguments sets it; it is truncated to Int for the progress view and the
     * text.
     */
    @JvmField var maxMoney: Float = 0.0f
    @JvmField var findViewCache: HashMap<Any?, Any?>? = null
    @JvmField var money: Float = 0.0f

    override val backgroundDrawable: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MoneyTaskBinding {
        return MoneyTaskBinding.inflate(inflater, container, false)
    }

    /**
     * The remaining amount is maxMoney minus money, floored at 0. For example, money 3.5 and max
     * 10 give 6.5, while money 12 and max 10 give 0. The formatted remainder and the max text are
     * both passed to applyColor as the pieces of fullText to color.
     */
    fun showProgressText(money: Float, maxMoney: Float) {
        val format = String.format(
            Locale.getDefault(),
            StringCipher.decryptBytes(ByteArray(0), 154),
            *arrayOf(if (maxMoney >= money) maxMoney - money else 0.0f)
        )
        // toInt truncates, so a max of 10.9 shows as "10".
        val text = maxMoney.toInt().toString() + ""
        val fullText = StringDecoder.decryptBytes(ByteArray(0), 48) + format + StringDecoder.decryptBytes(ByteArray(0), 100) + "$text" + ""
        val progressText = binding.progressText
        progressText.text = SpanStyler.applyColor(
            fullText,
            arrayOf(format, text),
            Color.parseColor(StringCipher.decryptBytes(ByteArray(0), 1))
        )
    }

    /**
     * Only the formatted amount is passed as the part to style, together with 63 and the parsed
     * color.
     */
    fun showMoneyText(money: Float) {
        val format = String.format(
            Locale.getDefault(),
            StringDecoder.decryptBytes(ByteArray(0), 24),
            *arrayOf(money)
        )
        val fullText = format + ""
        val moneyText = binding.moneyText
        moneyText.text = SpanStyler.applyStyle(
            fullText,
            format,
            63,
            Color.parseColor(StringCipher.decryptBytes(ByteArray(0), 230)),
            false
        )
    }

    /**
     * Emits the show notice first, then fills the texts, wires the buttons and feeds the progress
     * view.
     */
    fun setupViews() {
        NoticeEmitter.onDialogShow()
        showMoneyText(money)
        showProgressText(money, maxMoney)
        setupActionButton()
        binding.closeView.setOnClickListener {
            NoticeEmitter.onCloseClick()
            dismiss()
        }
        // The animation is tied to viewLifecycleOwner rather than to the fragment.
        ViewUtils.playZoomAnimation(binding.actionButton, viewLifecycleOwner)
        // Money stays a Float, but the max is truncated to Int.
        binding.progressView.mMoney = money
        binding.progressView.mMax = maxMoney.toInt()
    }

    /**
     * With no arguments both fields keep their prior values. Bundle.getFloat returns 0.0 for a
     * missing key.
     */
    fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            money = arguments.getFloat(StringDecoder.decryptBytes(ByteArray(0), 82))
            maxMoney = arguments.getFloat(StringCipher.decryptBytes(ByteArray(0), 220))
        }
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        readArguments()
        setupViews()
        setupExtras()
    }

    override fun onStop() {
        super.onStop()
        binding.progressView.stop()
    }

    /**
     * With a 1080 px screen at density 3, 74 dp is 222 px, which gives a width of 858.
     */
    override fun getDialogWidth(): Int {
        return ScreenMetrics.shared.screenWidth - DensityUtils.dp2px(
            AppContextHolder.context,
            74
        )
    }

    /**
     * Each click emits a notice and starts a new ad load. The load uses childFragmentManager and
     * routes its status to handleAdStatus.
     */
    fun setupActionButton() {
        binding.actionButton.text = PrefixUtil.addPrefix(StringDecoder.decryptBytes(ByteArray(0), 218))
        binding.actionButton.setOnClickListener {
            NoticeEmitter.onActionClick()
            AdManager.loadAd(
                StringCipher.decryptBytes(ByteArray(0), 209),
                childFragmentManager
            ) { status -> handleAdStatus(status) }
        }
    }

    /**
     * Statuses other than the three handled here do nothing.
     */
    fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                NoticeEmitter.onAdShowSuccess()
                // The callback emits a reward notice only for the TASK or MAKE_MONEY source and
                // ignores any other source.
                EventBus.withSource(object : (Source) -> Unit {
                    override fun invoke(source: Source) {
                        when (source) {
                            Source.TASK -> NoticeEmitter.onTaskSourceReward()
                            Source.MAKE_MONEY -> NoticeEmitter.onMakeMoneySourceReward()
                            else -> {}
                        }
                    }
                })
            }

            AdStatus.CLOSE -> {
                // The result code is set before dismissing. dismissAllowingStateLoss avoids the
                // exception a plain dismiss throws after the state has been saved.
                setResultCode(-2)
                dismissAllowingStateLoss()
            }

            AdStatus.ERROR -> {
                // The error text is shown against the close view, and the dialog stays open.
                ViewEventReporter.instance.report(
                    getString(ResourceIdsTriple.adErrorText),
                    binding.closeView
                )
            }

            else -> {}
        }
    }

    fun setupExtras() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The map is emptied but kept, and a null cache is skipped.
     */
    override fun clearViewCache() {
        val cache = findViewCache
        if (cache != null) {
            cache.clear()
        }
    }


    companion object {
        // Decoded once at class load; the results are not kept.
        init {
            StringDecoder.decryptBytes(ByteArray(0), 95)
            StringDecoder.decryptBytes(ByteArray(0), 249)
            StringDecoder.decryptBytes(ByteArray(0), 56)
        }
    }
}
