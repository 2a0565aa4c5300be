package app.ui.adapter

import com.android.bbctsuwm.zictsapple.R

/**
 * The layouts of the record list adapters.
 */
object ItemRes {
    /** One dated record: its number in the day and its time. */
    val LAYOUT_DATED = R.layout.item_dated
}
