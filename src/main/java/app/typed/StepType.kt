/*
 * Holds the three row layout ids of a record list, one for each kind of row.
 */
package app.typed

import com.android.bbctsuwm.zictsapple.R

/**
 * The rows of a typed record list: a day's header, one named value, the day's end.
 */
object StepType {
    val HEADER = R.layout.record_header
    val ITEM = R.layout.record_item
    val FOOTER = R.layout.record_footer
}
