/*
 * Shows one award cell with the opened image when selected and the unopened one otherwise, and
 * shows the guide animation at the icon of each locked cell. The fragment passed in as adapter
 * supplies adManager, getBindingRoot and anchorView, so every locked bind, including rebinds after
 * notifyDataSetChanged, replaces the overlay the fragment tracks.
 */
package com.mc.cpyr.rpg.main.ui.mine

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import com.bumptech.glide.Glide
import com.android.bbctsuwm.zictsapple.R
import com.game.app.rpg.main.databinding.ItemAwardBinding
import app.menu.state.ToggleState as AwardItem
import com.lib.ui.recycler.multitype.holder.BindingHolder
import com.lib.ui.util.ScreenUtils

// item view holder
internal class AwardViewHolder(
    view: View,
    private val adapter: MineFragment
) : BindingHolder<AwardItem>(view) {
    override fun bind(data: AwardItem) {
        val itemBinding = binding as ItemAwardBinding
        if (data.selected) {
            val glide = Glide.with(itemBinding.ivAward).load(R.drawable.award_opened)
            glide.into(itemBinding.ivAward)
        } else {
            val glide = Glide.with(itemBinding.ivAward).load(R.drawable.award_unopened)
            glide.into(itemBinding.ivAward)
        }
        if (data.locked) {
            // 布局完成后在奖励图标处显示引导动画
            itemBinding.root.doOnLayout {
                // The old anchorView goes to removeFromParent before the result of showAt
                // overwrites it, so the last locked cell to be laid out owns the one tracked
                // overlay.
                adapter.adManager.removeFromParent(adapter.anchorView)
                adapter.anchorView = adapter.adManager.showAt(
                    adapter.getBindingRoot() as ViewGroup,
                    itemBinding.ivAward,
                    ScreenUtils.dp2px(-88f),
                    ScreenUtils.dp2px(20f),
                    60f
                )
            }
        }
    }
}
