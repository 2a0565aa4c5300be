/*
 * A RecyclerView holder whose subclasses fill their views from one item.
 */
package app.adapter.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 绑定单个 item 数据的 ViewHolder
 */
abstract class BaseViewHolder2<T>(view: View): RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
