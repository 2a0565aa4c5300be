/*
 * Base of list rows; LayoutItemBinder calls bind with each item shown.
 */
package com.lib.ui.recycler.multitype.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows one item. */
abstract class ItemHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: T)
}
