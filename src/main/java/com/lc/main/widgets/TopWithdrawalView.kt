/*
 * A top bar that shows a money amount and passes taps on its action text to a caller's listener.
 */
package com.lc.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.navigation.router.setOnThrottledClick
import com.android.bbctsuwm.zictsapple.R
import app.module.main.databinding.LayoutTopWithdrawalBinding

class TopWithdrawalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutTopWithdrawalBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_top_withdrawal, this, true
    )

    /**
     * Backed directly by the text view.
     */
    fun setMoney(moneyNumber: String) {
            binding.twMoneyTv.text = moneyNumber
        }

    fun setClickListener(listener: OnClickListener) {
        // The listener is attached only to twGetMoneyTv, not to the whole view, and goes through
        // setOnThrottledClick rather than setOnClickListener.
        binding.twGetMoneyTv.setOnThrottledClick(listener)
    }
}
