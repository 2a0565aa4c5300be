/*
 * Base MultiType binder: subclasses wrap the inflated row in a holder, and each bound item goes to
 * that holder's bind. All row clicks of this binder share one listener.
 */
package com.lib.ui.recycler.multitype.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.lib.ui.recycler.multitype.holder.ItemHolder
import com.mc.cpyr.rpg.main.ui.mine.ItemClickListener

/** A MultiType binder that inflates [layoutId] for each row and reports row clicks. */
abstract class LayoutItemBinder<T>(private val layoutId: Int) : ItemViewBinder<T, ItemHolder<T>>() {

    private var listener: ItemClickListener? = null

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    abstract fun onCreateHolder(view: View): ItemHolder<T>

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder<T> {
        val holder = onCreateHolder(inflater.inflate(layoutId, parent, false))
        // Listener and position are read at click time, so a listener set later still works; the
        // position can be RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener { view ->
            listener?.onItemClick(adapter as MultiTypeAdapter, view, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder<T>, item: T) {
        holder.bind(item)
    }
}
