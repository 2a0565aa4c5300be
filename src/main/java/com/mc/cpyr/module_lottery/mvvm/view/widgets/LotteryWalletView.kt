/*
 * Inflates view_lottery_wallet into itself and keeps its icon and text; setUserGold writes the
 * gold as whole units, and getGoldIcon hands out the icon view.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.bbctsuwm.zictsapple.R

/**
 * The gold chip of the turntable page: a coin icon and the user's gold.
 */
class LotteryWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val goldIcon: ImageView
    private val goldText: TextView

    init {
        View.inflate(context, R.layout.view_lottery_wallet, this)
        // These lookups need the inflate above to have run first.
        goldIcon = findViewById(R.id.wallet_gold_icon)
        goldText = findViewById(R.id.wallet_gold_text)
    }

    fun setUserGold(gold: Float) {
        // toInt drops the fraction toward zero, so 12.9 shows as 12.
        goldText.text = gold.toInt().toString()
    }

    fun getGoldIcon(): View = goldIcon
}
