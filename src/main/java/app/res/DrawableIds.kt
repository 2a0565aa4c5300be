/*
 * Exposes the row indicator drawable's resource id as a plain Int.
 */
package app.res

import com.android.bbctsuwm.zictsapple.R

/** Drawables of the menu rows (app/menu): the indicator of a row without a subtitle. */
object DrawableIds {
    val indicator = R.drawable.entry_indicator
}
