/*
 * Reads the layout id from R once, when the object loads.
 */
package app.withdraw.res

import com.android.bbctsuwm.zictsapple.R

/**
 * The withdraw history page's resources: the header layout of its list.
 */
object ViewIds {
    val historyHeader = R.layout.withdraw_history_header
}
