/*
 * Each constant is an R.layout resource id, fixed when the object first loads, and usable wherever
 * a layout id is expected.
 */
package app.schedule

import com.android.bbctsuwm.zictsapple.R

/**
 * The row layouts of the movement lists: the history's date header, done entry and footer, and
 * an exercise of the day.
 */
object ItemType {
    val HEADER = R.layout.movement_history_header
    val ENTRY = R.layout.movement_history_entry
    val FOOTER = R.layout.movement_history_footer
    val OPTION = R.layout.option_item
}
