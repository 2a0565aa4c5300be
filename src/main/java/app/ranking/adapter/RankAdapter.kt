/*
 * Binds two kinds of ranking rows to a RecyclerView. The init block maps item types 1 and 2 to
 * their layouts, and convert sends each row to the matching bind method. Both bind methods take
 * the selection marker from the item, but take the shown rank from the row's position.
 */
package app.ranking.adapter

import android.view.View
import android.widget.TextView
import com.android.bbctsuwm.zictsapple.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.model.item.ItemState
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 排行榜列表适配器
 */
class RankAdapter : BaseMultiItemQuickAdapter<ItemState, BaseViewHolder>() {
    init {
        addItemType(1, R.layout.item_rank_top)
        addItemType(2, R.layout.item_rank_other)
    }

    override fun convert(helper: BaseViewHolder, item: ItemState) {
        // Any item type other than 1 or 2 matches no branch, so nothing is bound for it.
        when (item.itemType) {
            1 -> bindTopRank(helper, item)
            2 -> bindOtherRank(helper, item)
        }
    }

    fun bindTopRank(helper: BaseViewHolder, item: ItemState) {
        val selectedView = helper.getView<View>(R.id.selected_indicator)
        val rankBg = helper.getView<View>(R.id.rank_background)
        val tvRank = helper.getView<TextView>(R.id.tv_top_rank)

        // Only position 2, shown as rank 3, gets the third-place background. Every other top row
        // is set back to the default.
        rankBg.setBackgroundResource(
            if (helper.layoutPosition == 2)
                R.drawable.bg_rank_third
            else
                R.drawable.bg_rank_default
        )

        // GONE removes the marker from the layout, not just from view.
        selectedView.visibility = if (item.selected) View.VISIBLE else View.GONE
        // The rank is the position plus one, so position 0 shows "1". Reordering the list
        // renumbers the rows.
        tvRank.text = "${helper.layoutPosition + 1}"
    }

    fun bindOtherRank(helper: BaseViewHolder, item: ItemState) {
        val selectedView = helper.getView<View>(R.id.selected_indicator)
        val tvRank = helper.getView<TextView>(R.id.tv_rank)

        selectedView.visibility = if (item.selected) View.VISIBLE else View.GONE
        tvRank.text = "${helper.layoutPosition + 1}"
    }

    companion object
}
