/*
 * Shows each slot as a lottery_item row, working on a copy of the given list, and registers
 * item_action for child clicks so taps on the button reach the page.
 */
package com.mc.cpyr.module_lottery.ui.list.adapter

import com.android.bbctsuwm.zictsapple.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.ui.data.LotteryConfig

/**
 * The turntable's collectable slots; a slot's button is enabled while it can be collected.
 */
class LotteryItemAdapter(items: List<LotteryConfig.Item>) :
    BaseQuickAdapter<LotteryConfig.Item, BaseViewHolder>(R.layout.lottery_item, items.toMutableList()) {

    init {
        addChildClickViewIds(R.id.item_action)
    }

    override fun convert(holder: BaseViewHolder, item: LotteryConfig.Item) {
        // Set on every bind, so a changed slot shows only once its row is rebound.
        holder.getView<android.view.View>(R.id.item_action).isEnabled = item.isCollectable()
    }
}
