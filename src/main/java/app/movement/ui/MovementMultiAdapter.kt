/*
 * Shows history records as header, content and footer rows by mapping item types 0, 1 and 2 to
 * their layouts and filling in text by view type.
 */
package app.movement.ui

import app.LayoutIds
import app.ViewIds
import app.movement.model.MovementHistoryEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lib.adapter.base.BaseProviderAdapter

/**
 * 历史记录适配器
 */
class MovementMultiAdapter : BaseProviderAdapter<MovementHistoryEntity, BaseViewHolder>() {

    init {
        addItemType(0, LayoutIds.HISTORY_HEADER)
        addItemType(1, LayoutIds.HISTORY_ITEM)
        addItemType(2, LayoutIds.HISTORY_FOOTER)
    }

    override fun convert(holder: BaseViewHolder, item: MovementHistoryEntity) {
        // Footer rows of type 2 match no branch, so their layout shows no text from the item;
        // headers set only the date.
        when (holder.itemViewType) {
            0 //header
            -> holder.setText(ViewIds.SINGLE_DATE, item.date)

            1 //content
            -> {
                holder.setText(ViewIds.CONTENT, item.content)
                holder.setText(ViewIds.DATE, item.date)
            }
        }
    }
}
