/*
 * Exposes the menu row layout's resource id as a plain Int.
 */
package app.res

import com.android.bbctsuwm.zictsapple.R

/** Layouts of the menu rows (app/menu). */
object LayoutIds {
    val entryItem = R.layout.entry_item
}
