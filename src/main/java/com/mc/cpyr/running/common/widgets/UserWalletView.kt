/*
 * Shows a wallet panel with an icon and a gold count, hidden once the device agreement flag is
 * set. The constructor inflates the layout, reads a label attribute and uses it as the fill color
 * of a rounded rectangle background. setUserGold animates the displayed number from whatever the
 * text currently shows to the new value.
 */
package com.mc.cpyr.running.common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.DeviceInfo
import app.drawable.shape.builder.ShapeBuilder
import com.android.bbctsuwm.zictsapple.R
import app.running.common.ui.base.databinding.WalletLayoutBinding
import com.github.forjrking.drawable.Shape

class UserWalletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WalletLayoutBinding
    private var label: String

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.wallet_layout, this, true
        )

        // Visible only while DeviceInfo.isAgreed() returns false; this is checked once at
        // construction, so later changes to the flag do not update it.
        visibility = if (!DeviceInfo.isAgreed()) VISIBLE else GONE
        // 解析样式属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UserWalletView)
        // The label, or its decoded fallback, is handed to setColor as the background fill.
        label = ta.getString(R.styleable.UserWalletView_label) ?: StringDecoder.decode(byteArrayOf(), 1)

        binding.container.background = getBackgroundDrawable(label)
        ta.recycle()
    }

    private fun getBackgroundDrawable(label: String): Drawable =
        ShapeBuilder().apply {
            setShape(Shape.RECTANGLE)
            setColor(label)
            setCornerRadius(16F)
        }.build()

    fun getIconView(): AppCompatImageView {
        return binding.iconView
    }

    private fun animateGoldTo(target: Int) {
        // Empty or non-numeric text counts as 0, so a first setUserGold(50) on blank text animates
        // from 0 to 50.
        val current = binding.goldText.text.toString().toIntOrNull() ?: 0
        val animator = ValueAnimator.ofInt(current, target).apply {
            duration = 1000 // 动画时长
            addUpdateListener { animation ->
                binding.goldText.text = (animation.animatedValue as Int).toString()
            }

        }
        animator.start()
    }

    fun setUserGold(gold: Int) {
        animateGoldTo(gold)
    }

}
