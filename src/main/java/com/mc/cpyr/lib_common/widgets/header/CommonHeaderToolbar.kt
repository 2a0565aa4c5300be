/*
 * Inflates a header toolbar layout through DataBinding, reads two custom XML attributes once at
 * construction, and passes clicks on its back button and wallet view to one optional listener. The
 * display mode attribute decides what is visible: mode 0 hides the wallet, and mode 2 hides the
 * back button. Callers register a listener with setToolbarListener and push balances with
 * setWalletBalance, which hands them to the embedded wallet view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.android.bbctsuwm.zictsapple.R
import app.common.lib.base.databinding.HeaderToolbarBinding
import androidx.databinding.DataBindingUtil

/**
 * 自定义可复用头部工具栏组件
 * 使用 DataBinding 处理
 */
class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var backgroundColor: Drawable
    private var displayMode: Int

    /**
     * Assigned by inflateBinding as the first step of init, and every later step in init reads it,
     * so the inflate must stay first.
     */
    private lateinit var binding:HeaderToolbarBinding

    companion object {
        private const val DISPLAY_MODE_TRANSPARENT = 2
    }

    interface ToolbarListener {
        fun onBackClicked()
        fun onWalletClicked()
    }

    private var toolbarListener: ToolbarListener? = null

    init {
        // 初始化 DataBinding
        inflateBinding()
        // 解析自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar)
        // Falls back to a white ColorDrawable when the attribute is absent from the XML.
        backgroundColor = array.getDrawable(R.styleable.CommonHeaderToolbar_backgroundColor)?:ColorDrawable(Color.WHITE)
        // Defaults to 0 when unset, which shows the back button and hides the wallet; mode 1 shows
        // both, and mode 2 shows only the wallet.
        displayMode = array.getInt(R.styleable.CommonHeaderToolbar_HeaderToolbarDisplayMode, 0)
        // 初始化视图
        // 默认都是不显示钱包的
        binding.walletView.isVisible = (displayMode!=0)
        // 透明工具栏 默认不显示返回
        binding.backButton.isVisible = (displayMode != DISPLAY_MODE_TRANSPARENT)

        binding.container.background = backgroundColor
        array.recycle()
        // 设置点击监听ViewListener
        bindClickListeners()
    }

    // 使用 DataBinding 填充布局
    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_toolbar, this, true)
    }


    private fun bindClickListeners() {
        // 返回按钮点击事件
        binding.backButton.setOnClickListener {
            // Clicks that happen before a listener is set are dropped by the safe call.
            toolbarListener?.onBackClicked()
        }
        // 钱包视图点击事件
        binding.walletView.setOnClickListener {
            toolbarListener?.onWalletClicked()
        }
    }

    fun setToolbarListener(listener: ToolbarListener) {
        toolbarListener = listener
    }

    fun getWalletView():CommonUserWalletView{
        return binding.walletView
    }

    fun setWalletBalance(balance: Float) {
        // Goes through the wallet's animated update, so the shown number counts toward the new
        // balance instead of jumping to it.
        binding.walletView.setUserGold(balance)
    }



}
