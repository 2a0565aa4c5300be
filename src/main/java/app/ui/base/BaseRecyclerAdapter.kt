/*
 * Adds an optional item-click listener, typed by the adapter's item type, to the binder adapter;
 * it stays null until a caller assigns one.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.widget.adapter.BaseBinderAdapter

/**
 * 列表点击事件
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : BaseBinderAdapter<T, VH>() {
    var listener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
