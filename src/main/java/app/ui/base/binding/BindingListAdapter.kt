/*
 * List adapter whose view holders own a data binding; bindItem casts each holder, lets it fill its
 * binding from the item, then flushes pending bindings right away.
 */
package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter

/**
 * UI列表绑定
 */
abstract class BindingListAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws if the item layout is not a data-binding layout.
         */
        val binding: DB = DataBindingUtil.bind<DB>(itemView)!!
        abstract fun bind(item: T)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).apply {
            bind(item)
            binding.executePendingBindings()
        }
    }
}
