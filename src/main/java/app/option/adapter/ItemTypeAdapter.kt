/*
 * Binds Descriptor items into rows by view type: type 0 shows the item's value as a title, type 1
 * shows its name and value side by side, and type 2 gets no text.
 */
package app.option.adapter

import app.base.adapter.BaseProviderAdapter
import app.schedule.ItemType
import app.schedule.ViewIds
import app.schedule.model.Descriptor
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Descriptor Adapter
 */
class ItemTypeAdapter : BaseProviderAdapter<Descriptor, BaseViewHolder>() {

    init {
        addItemType(0, ItemType.HEADER)
        addItemType(1, ItemType.ENTRY)
        addItemType(2, ItemType.FOOTER)
    }

    override fun convert(holder: BaseViewHolder, item: Descriptor) {
        holder.run {
            // The cases match the numeric keys registered in init, and a type 2 row or any other
            // type falls through with no text set.
            when (itemViewType) {
                0 -> {
                    setText(ViewIds.TITLE, item.value)
                }
                1 -> {
                    setText(ViewIds.NAME, item.name)
                    setText(ViewIds.VALUE, item.value)
                }
            }
        }
    }
}
