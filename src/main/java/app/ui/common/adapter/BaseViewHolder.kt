/*
 * Base for list rows built on data binding: the row view is the binding's root, and subclasses
 * fill it for each item.
 */
package app.ui.common.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder of one list row kept in its [binding]; [bind] shows an item in it.
 */
abstract class BaseViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T, position: Int)
}
