/*
 * Data-binding row holder that pushes a MessageItemViewModel into its generated binding.
 */
package app.list.holder

import android.view.View
import app.adapter.binding.DataBindingViewHolder
import app.main.core.config.databinding.MessageItemBinding
import app.chat.model.MessageItemViewModel

class ItemViewHolder(view: View) : DataBindingViewHolder<MessageItemViewModel, MessageItemBinding>(view) {

    override fun bindItem(item: MessageItemViewModel) {
        binding.setItem(item)
        // Applies bindings now rather than on the next frame, so the row is measured with current
        // values.
        binding.executePendingBindings()
    }

}
