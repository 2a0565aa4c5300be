/*
 * The multi-type adapter reads itemType to choose a row's layout. Here itemType comes from
 * viewType, and viewType and getItemLayoutId default to each other.
 */
package app.base.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An item of the chat lists: its view type is the layout it is shown with. An item names it
 * either as [viewType] or as [getItemLayoutId].
 */
interface Identified : MultiItemEntity {
    val viewType: Int get() = getItemLayoutId()

    fun getItemLayoutId(): Int = viewType

    override val itemType: Int get() = viewType
}
