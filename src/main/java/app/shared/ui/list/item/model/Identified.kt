package app.shared.ui.list.item.model

/**
 * A list item that carries a numeric id.
 */
interface Identified {
    val id: Int
}
