/*
 * Shows a list of ItemState rows, each displaying the item's amount and styled by whether it is
 * complete, checked, or neither. The view holder forwards throttled clicks to the base adapter's
 * listener, and bind sets colors and background from the item's flags, with the complete flag
 * taking precedence over checked.
 */
package app.ui.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.storage.core.AppContext as AppHolder
import app.ColorIds
import app.DrawableIds
import app.LayoutIds
import app.databinding.WalletOptionItemBinding
import app.navigation.router.setOnThrottledClickFunction
import app.model4.ItemState
import app.ui.base.binding.BindingListAdapter
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class ItemAdapter :
    BindingListAdapter<ItemState>() {

    /**
     * The row is inflated without attaching it to parent, which only supplies layout parameters;
     * the adapter attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ItemViewHolder(inflater.inflate(LayoutIds.ITEM_LAYOUT, parent, false))

    inner class ItemViewHolder(view: View) :
        BindingListAdapter.BindingViewHolder<ItemState, WalletOptionItemBinding>(view) {

        init {
            // The handler is registered once per holder, so it reads the item at the holder's
            // position when clicked rather than the item first bound; with no listener set, a
            // click does nothing.
            view.setOnThrottledClickFunction { view ->
                listener?.run {
                    val item = adapterItems[position] as ItemState

                    // Locked items do not react to clicks
                    if (!item.item.isComplete) {
                        onItemClick(view, position, item)
                    }
                }
            }
        }

        override fun bind(item: ItemState) {
            // Only the amount is written as text; labelText keeps its layout text and only its
            // color changes.
            binding.valueText.text = item.item.amount.toString()

            // Every branch sets both colors and the background, so a reused row never keeps an
            // earlier item's styling; a complete item gets ALLOWED_COLOR whatever its checked flag
            // is.
            if(item.item.isComplete) {
                binding.valueText.textColor = AppHolder.context.resources.getColor(ColorIds.ALLOWED_COLOR)
                binding.labelText.textColor = AppHolder.context.resources.getColor(ColorIds.ALLOWED_COLOR)

                binding.container.backgroundResource = DrawableIds.LOCKED_ITEM_BACKGROUND_ID
            } else {
                if(item.checked) {
                    binding.valueText.textColor = AppHolder.context.resources.getColor(ColorIds.NUMBER_COLOR)
                    binding.labelText.textColor = AppHolder.context.resources.getColor(ColorIds.NUMBER_COLOR)

                    binding.container.backgroundResource = DrawableIds.NUMBER_ITEM_BACKGROUND_ID
                } else {
                    binding.valueText.textColor = AppHolder.context.resources.getColor(ColorIds.WRONG_COLOR)
                    binding.labelText.textColor = AppHolder.context.resources.getColor(ColorIds.WRONG_COLOR)

                    binding.container.backgroundResource = DrawableIds.DEFAULT_ITEM_BACKGROUND_ID
                }
            }
        }
    }



}
