/*
 * Binds item_award rows of AwardItem type for the award grid, giving each AwardViewHolder the
 * hosting MineFragment so bind can place the guide overlay.
 */
package com.mc.cpyr.rpg.main.ui.mine

import android.view.View
import com.android.bbctsuwm.zictsapple.R
import app.menu.state.ToggleState as AwardItem
import com.lib.ui.recycler.multitype.binder.LayoutItemBinder
import com.lib.ui.recycler.multitype.holder.ItemHolder

// 添加item类型
internal class AwardItemBinder(
    private val page: MineFragment
) : LayoutItemBinder<AwardItem>(R.layout.item_award) {
override fun onCreateHolder(view: View): ItemHolder<AwardItem> =
    AwardViewHolder(view, page)

}
