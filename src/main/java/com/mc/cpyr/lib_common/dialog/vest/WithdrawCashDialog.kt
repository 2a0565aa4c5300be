/*
 * Shows a dialog comparing a current cash amount with a maximum, through a title, an amount line,
 * a progress bar and a confirm button. onActivityCreated emits a notice, reads both floats from
 * the fragment arguments, then setupViews fills every view from them, so the arguments must be
 * read first or the views show zero. The button label depends on whether the amount has reached
 * the maximum. Both buttons emit their own notice and then dismiss.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.logging.NoticeEmitter
import app.proxy.core.timing.DeviceInfo as AppInfo
import app.ui.attr.map.SpanUtil as SpanStyler
import app.reward.dialog.BaseBindingDialogFragment
import app.ui.binding2.WithdrawCashBinding
import app.ui.fragment.AppContextHolder
import app.ui.fragment.ScreenMetrics
import app.ui.support.playZoomAnimation
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.HashMap
import core.util.display.DensityUtils as ImageLoader

/**
 * Registers the dialog under this ARouter path so it can be opened by route.
 */
@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog: BaseBindingDialogFragment<WithdrawCashBinding>() {

    // 金额
    private var money = 0f
    // 最大金额
    private var maxAmount = 0f

    private var cache: HashMap<Int, View>? = null


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = WithdrawCashBinding.inflate(inflater, container, false)

    override val backgroundDrawable: Drawable get() = ColorDrawable(Color.TRANSPARENT)

    /**
     * Leaves 74dp of the screen width unused. For example, a 1080px screen at density 3 gives 1080
     * - 222 = 858px.
     */
    override fun getDialogWidth() = ScreenMetrics.shared.screenWidth - ImageLoader.dp2px(AppContextHolder.getContext(), 74)


    /**
     * If arguments is null, both fields keep 0f. A missing key also yields 0f from
     * Bundle.getFloat.
     */
    private fun readArguments() {
        arguments?.run {
            money = getFloat(StringDecoder.decode(byteArrayOf(), 95))
            maxAmount = getFloat(StringDecoder.decode(byteArrayOf(), 227))
        }
    }


    private fun showTitle() {
        val title = ByteDecryptor.decrypt(byteArrayOf(), 231) + AppInfo.getAppName() + StringDecoder.decode(byteArrayOf(), 116)
        binding.title.text = title
    }

    private fun showAmount(bonus: Float) {
        // toInt truncates toward zero, so 12.9 is shown as "12".
        val value = bonus.toInt().toString()
        val text = ByteDecryptor.decrypt(byteArrayOf(), 125) + value + StringDecoder.decode(byteArrayOf(), 36)
        // Passes the bare number along with the full text so that only that substring gets the
        // extra styling.
        binding.amount.text = SpanStyler.applyStyle(text, value, 63, Color.parseColor(StringDecoder.decode(byteArrayOf(), 146)), false)
    }



    private fun setupViews() {
        // The amount line shows the maximum, while the current amount drives only the button and
        // the progress bar.
        showAmount(maxAmount)
        showTitle()
        updateButton(money, maxAmount)

        // 如果点击了关闭按钮
        binding.closeButton.setOnClickListener {
            NoticeEmitter.emitNotice45()
            dismiss()
        }

        binding.progressBar.apply {
            mMoney = money
            // The progress maximum is truncated to an int, while the current value stays a float.
            mMax = maxAmount.toInt()
        }
    }

    private fun setupExtras() {
        // 暂无需要使用
    }



    /**
     * 当前Activity被创建时创建
     * */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NoticeEmitter.emitNotice23()

        readArguments()
        // 配置视图
        setupViews()
        // 配置其他的视图
        setupExtras()
    }

    private fun updateButton(money: Float, maxAmout: Float) {
        // Equality counts as reached: money 50 with a maximum of 50 takes the first label.
        if (money >= maxAmout) {
            binding.confirmButton.text = StringDecoder.decode(byteArrayOf(), 171)
        } else {
            binding.confirmButton.text = StringDecoder.decode(byteArrayOf(), 221)
        }
        
        binding.confirmButton.playZoomAnimation(this)
        binding.confirmButton.setOnClickListener {
            val text = binding.confirmButton.text
            // The comparison result is not used
            ByteDecryptor.decrypt(byteArrayOf(), 255) == text
            // The confirm button emits this notice and dismisses whichever label it shows.
            NoticeEmitter.emitNotice11()
            dismiss()
        }
    }

    /**
     * 用于清除视图
     * */
    override fun clearViewCache() {
        cache?.clear()
    }

    /**
     * 用于在视图被销毁时释放视图的引用
     * */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached view references once the view hierarchy is gone.
        clearViewCache()
    }

    companion object {
        init {
            // Results are discarded
            StringDecoder.decode(byteArrayOf(), 35)
            ByteDecryptor.decrypt(byteArrayOf(), 195)
            StringDecoder.decode(byteArrayOf(), 11)
        }
    }
}
