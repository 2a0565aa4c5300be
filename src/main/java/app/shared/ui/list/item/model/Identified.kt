/*
 * Implementers supply only id. Two items with equal ids then share one row type in a multi-type
 * adapter.
 */
package app.shared.ui.list.item.model

/**
 * A list item that carries a numeric id.
 */
interface Identified : com.chad.library.adapter.base.entity.MultiItemEntity {
    val id: Int

    /** The id is the row's type in a typed list. */
    override val itemType: Int get() = id
}
