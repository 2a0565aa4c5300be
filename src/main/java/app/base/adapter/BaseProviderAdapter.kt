/*
 * Base multi-type adapter from BaseRecyclerViewAdapterHelper that only adds setItems.
 */
package app.base.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter whose rows take their layout from the item's type (registered with addItemType).
 */
abstract class BaseProviderAdapter<T : MultiItemEntity, VH : BaseViewHolder> : BaseMultiItemQuickAdapter<T, VH>() {

    /** Shows [items] in place of the current rows. */
    fun setItems(items: Collection<T>?) {
        // Replaces the whole list through setList; a null collection is passed on unchanged.
        setList(items)
    }
}
