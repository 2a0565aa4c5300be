/*
 * Equality and hashing use only kind, detail and date; name and value only expose detail and date
 * again.
 */
package app.schedule.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the movement history: [kind] 0 is a day's header (its date), 1 a done exercise
 * (its label and time), 2 the day's footer.
 */
data class Descriptor(
    val kind: Int,
    val detail: String,
    val date: String
) : MultiItemEntity {

    /**
     * Multi-item adapters read this value to pick the row's layout.
     */
    override val itemType: Int get() = kind

    /** The label shown for the row. */
    val name: String get() = detail

    /** The time or date shown for the row. */
    val value: String get() = date
}
