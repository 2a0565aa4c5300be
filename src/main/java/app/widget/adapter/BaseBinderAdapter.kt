/*
 * Routes MultiType's bind call to a single hook, so a subclass overrides only bindItem. The
 * default hook is empty and leaves the holder untouched.
 */
package app.widget.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * A MultiType item binder; subclasses fill the holder in [bindItem] or override [onBindViewHolder].
 */
abstract class BaseBinderAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    open fun bindItem(holder: VH, item: T) {
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        bindItem(holder, item)
    }
}
