package com.mc.cpyr.rpg.main.ui.mine

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import com.common.base.core.kit.glide.GlideApp
import com.game.app.rpg.main.R
import com.game.app.rpg.main.databinding.ItemAwardBinding
import com.game.app.rpg.main.mine.list.award.AwardItem
import com.lib.ui.recycler.multitype.holder.BindingHolder
import com.lib.ui.util.ScreenUtils

// item view holder
internal class AwardViewHolder(
    view: View,
    private val adapter: MineFragment
) : BindingHolder<AwardItem>(view) {
    override fun bind(data: AwardItem) {
        val itemBinding = binding as ItemAwardBinding
        if (data.isOpened) {
            val glide = GlideApp.with(itemBinding.ivAward).load(R.drawable.award_opened)
            glide.into(itemBinding.ivAward)
        } else {
            val glide = GlideApp.with(itemBinding.ivAward).load(R.drawable.award_unopened)
            glide.into(itemBinding.ivAward)
        }
        if (data.needGuide) {
            // 布局完成后在奖励图标处显示引导动画
            itemBinding.root.doOnLayout {
                adapter.adManager.remove(adapter.anchorView)
                adapter.anchorView = adapter.adManager.show(
                    adapter.getBindingRoot() as ViewGroup,
                    itemBinding.ivAward,
                    ScreenUtils.dp2px(-88f),
                    ScreenUtils.dp2px(20f),
                    ScreenUtils.dp2px(60f)
                )
            }
        }
    }
}
