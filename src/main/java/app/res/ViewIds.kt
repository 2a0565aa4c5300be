/*
 * Exposes the three menu row view ids as plain Ints for lookups within a row.
 */
package app.res

import com.android.bbctsuwm.zictsapple.R

/** Views of a menu row (app/menu): its clickable area, title and subtitle. */
object ViewIds {
    val entryClickArea = R.id.entryClickArea
    val title = R.id.title
    val subtitle = R.id.subtitle
}
