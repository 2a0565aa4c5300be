/*
 * Binds an item through the view's data binding, then applies pending bindings at once so the row
 * shows new data before layout.
 */
package app.adapter.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import base.binding.findBinding

abstract class DataBindingViewHolder<T, DB : ViewDataBinding>(view: View): BaseViewHolder2<T>(view) {
    val binding = view.findBinding<DB>()!!

    override fun bind(item: T) {
        bindItem(item)
        binding.executePendingBindings()
    }

    abstract fun bindItem(item: T)
}
