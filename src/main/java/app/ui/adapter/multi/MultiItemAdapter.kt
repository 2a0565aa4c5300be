/*
 * Maps each ItemEntry type code to a layout resource at construction, then fills text views
 * according to the view type of each holder. The types need different bindings: type 0 shows only
 * the subtitle, and type 1 shows both strings.
 */
package app.ui.adapter.multi

import app.base.adapter.BaseProviderAdapter
import app.ui.adapter.ItemIds
import app.ui.adapter.ItemRes
import app.ui.adapter.entity.ItemEntry
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MultiItemAdapter :
    BaseProviderAdapter<ItemEntry, BaseViewHolder>() {

    /**
     * Registration runs before any row is bound, so each itemType can be resolved to a layout.
     */
    init {
        addItemType(ItemEntry.STYLE_TYPE_0, ItemRes.PROVIDER_0)
        addItemType(ItemEntry.STYLE_TYPE_1, ItemRes.PROVIDER_1)
        addItemType(ItemEntry.STYLE_TYPE_2, ItemRes.PROVIDER_2)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ItemEntry
    ) {
        // STYLE_TYPE_2 has a layout but no branch here, so its views keep their layout text.
        when (holder.itemViewType) {

            ItemEntry.STYLE_TYPE_0 -> {
                holder.setText(
                    ItemIds.subtitle,
                    item.subtitle
                )
            }

            // The subtitle goes into the body view, not into a subtitle view.
            ItemEntry.STYLE_TYPE_1 -> {
                holder.setText(
                    ItemIds.title,
                    item.title
                )

                holder.setText(
                    ItemIds.body,
                    item.subtitle
                )
            }
        }
    }
}
