/*
 * Exposes the layout ids of the record rows as properties of one object. The three PROVIDER values
 * are separate layouts, one for each kind of history row.
 */
package app.ui.adapter

import com.android.bbctsuwm.zictsapple.R

/**
 * The layouts of the record list adapters.
 */
object ItemRes {
    /** One dated record: its number in the day and its time. */
    val LAYOUT_DATED = R.layout.item_dated

    /** The history list's rows: a day's header, one entry of the day, the day's end. */
    val PROVIDER_0 = R.layout.item_history_day
    val PROVIDER_1 = R.layout.item_history_entry
    val PROVIDER_2 = R.layout.item_history_end
}
