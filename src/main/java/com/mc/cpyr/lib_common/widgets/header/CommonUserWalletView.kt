/*
 * Shows a user's gold balance in a rounded container, and hides the whole view when
 * DeviceInfo.isAgreed() returns true. At construction it reads an optional title attribute and
 * hands that string to the shape builder as the solid colour of a rectangle background with a
 * corner value of 16. Balance updates go through setUserGold, which animates the displayed text
 * from its current parsed value to the new one over one second.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.bbctsuwm.zictsapple.R
import app.common.lib.base.databinding.UserWalletBinding
import app.ui.support.formatNumber
import app.drawable.dsl.builder.ShapeDrawableBuilder
import app.proxy.core.timing.DeviceInfo
import app.crypto.codec.ByteDecryptor
import com.github.forjrking.drawable.Shape
import androidx.databinding.DataBindingUtil

class CommonUserWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: UserWalletBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_wallet, this, true)

    /**
     * Exposes the binding's icon view so callers can change it directly.
     */
    val icon get() = binding.icon
    private var title: String

    // region --- 初始化逻辑 ---
    init {
        visibility = if (DeviceInfo.isAgreed()) View.GONE else View.VISIBLE
        // 解析XML属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)
        title = array.getString(R.styleable.CommonUserWalletView_title)
            ?: ByteDecryptor.decryptBytes(byteArrayOf(), 0xC0)
        binding.container.background = ShapeDrawableBuilder().apply {
            shape = Shape.RECTANGLE
            setSolidColor(title)
            applyCorner(16F)
        }.build()
        array.recycle()
    }
    // endregion

    // region --- 核心功能方法 ---

    fun setUserGold(gold: Float) {
        animateGoldTo(gold)
    }

    private fun animateGoldTo(newGold: Float) {
        // Uses the text currently on screen as the animation start, and any text that does not
        // parse as a float starts from 0; for example, "12.50" starts at 12.5.
        val currentValue = binding.goldValue.text.toString().toFloatOrNull()?:0F
        // Each call starts a new animator and does not cancel an earlier one, so overlapping calls
        // all write to the same text view until each finishes.
        ValueAnimator.ofFloat(currentValue, newGold).apply {
            duration = 1000
            addUpdateListener {
                val value = it.animatedValue as Float
                // Each frame rewrites the text with two decimals, and that text is what the next
                // call parses as its starting value.
                binding.goldValue.text = value.formatNumber(2).toString()
            }
            start()
        }
    }
    // endregion

}
