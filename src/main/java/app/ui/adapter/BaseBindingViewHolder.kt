/*
 * Base RecyclerView holder that keeps a ViewBinding and hands its root to the holder, so the row
 * view is the binding's root; subclasses fill it in bind.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row holding its [binding]; [bind] shows an item in it.
 */
abstract class BaseBindingViewHolder<T, B : ViewBinding>(private val binding: B) : RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): B = binding

    abstract fun bind(item: T, position: Int)
}
