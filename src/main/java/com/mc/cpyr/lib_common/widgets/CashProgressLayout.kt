/*
 * A progress widget that shows a cash amount on two bars: the first 30 units on the main bar and
 * the rest on an extra bar, with an indicator text that tracks the value. Setting mMoney publishes
 * the value to observable fields that the inflated layout binds to. It then runs a one-second
 * animation from 0 that moves the indicator. Setting mMax publishes a formatted remaining amount
 * and the extra bar's maximum.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import app.res.ids2.ResourceArrayIds
import app.res.ids2.ResourceIdsMain
import app.core.lib.common.databinding.CashProgressBinding
import app.gauge.tiers.GaugeController
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.databinding.DataBindingUtil

class CashProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object EmptyHolder {
        init {
            // 类加载时执行一次解码，结果不使用
            ByteDecryptor.decode(byteArrayOf(), 145)
        }
    }

    private lateinit var binding: CashProgressBinding;

    private var animator: ValueAnimator? = null
    var mProgress = ObservableField(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField(0)

    var mMoney: Float = 0f
        set(value) {
            field = value
            mProgress.set(value.toInt())
            // The animation always restarts from 0, so frames overwrite the value just set. For
            // example, mMoney = 50 shows 50, then animates 0 to 50.
            animateProgress(mMoney.toInt())
        }

    var mMax: Int = 100
        set(value) {
            // This reads the current mMoney, so set mMoney first. For example, mMoney = 40 and
            // mMax = 100 formats 60 and sets mMaxProgress to 70.
            val r = GaugeController.getInstance().formatValue(value - mMoney)
            sMAX.set(StringDecoder.decode(byteArrayOf(), 180) + r + ByteDecryptor.decode(byteArrayOf(), 4))
            // 前 30 由第一段进度条表示
            mMaxProgress.set(value - 30)
        }

    var mMode = ObservableField(0)


    init {
        inflateBinding()
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceArrayIds.cashProgressLayout)
            // Mode falls back to 0 when the attribute is absent, and any failure is only logged.
            mMode.set(typedArray.getInt(ResourceArrayIds.cashProgressLayoutMode, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray?.recycle()
        }
    }

    private fun inflateBinding() {
        // The view is attached to this layout, and setLayout exposes this object's fields to the
        // binding expressions.
        binding = DataBindingUtil.inflate<CashProgressBinding>(LayoutInflater.from(context), ResourceIdsMain.layoutCashProgress, this, true)
        binding.setLayout(this@CashProgressLayout);
    }

    /**
     * 根据当前 progress 更新 indicator 位置
     */
    private fun updateIndicatorPosition(progress: Int) {
        val progressBarLocation = IntArray(2)
        binding.progressBar.getLocationInWindow(progressBarLocation)

        val x = progressBarLocation[0] + progressToX(progress)

        // 获取 ConstraintLayout.LayoutParams 并更新 marginStart
        val layoutParams = binding.indicatorText.layoutParams
        if (layoutParams != null && layoutParams is ConstraintLayout.LayoutParams) {
            // Subtracting half the text width centres the indicator on x. Before the first layout
            // the width is 0.
            layoutParams.marginStart = x - (binding.indicatorText.width / 2) // 居中对齐
            binding.indicatorText.layoutParams = layoutParams
        }
    }

    private fun progressToX(progress: Int): Int {
        // For example, a 300px main bar with max 30 maps 15 to 150. A 700px extra bar with max 70
        // maps 40 to 300 + 100 = 400.
        return if (progress <= 30) {
            (binding.progressBar.width.toFloat() / binding.progressBar.max * progress).toInt()
        } else {
            binding.progressBar.width + (binding.progressBarExtra.width.toFloat() / binding.progressBarExtra.max * (progress - 30)).toInt()
        }
    }

    fun stop() {
        // Unlike end(), cancel() leaves the progress at its current frame.
        animator?.cancel()
        animator = null;
    }

    /**
     * 带动画更新 progress
     */
    private fun animateProgress(target: Int) {
        // end() jumps the previous animation to its final value before a new one starts. When
        // target is 0 or less, no animation runs.
        animator?.end()
        if (target <= 0) {
            return;
        }
        animator = ValueAnimator.ofInt(0, target).apply {
            duration = 1000 // 动画时长 1 秒
            interpolator = DecelerateInterpolator()
            repeatCount = 0
            addUpdateListener {
                val value = it.animatedValue as Int
                mProgress.set(value)
                updateIndicatorPosition(value);
            }
            start()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
