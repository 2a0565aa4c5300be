/*
 * Exposes three drawable resource ids as plain Int values that the rows pick their icons from.
 */
package app.login

import com.android.bbctsuwm.zictsapple.R

/**
 * The icons of the mine page's entry rows (version, warning, crash report).
 */
object MineEntryType {
    val VERSION = R.drawable.mine_entry_version
    val WARNING = R.drawable.mine_entry_warning
    val REPORT = R.drawable.mine_entry_report
}
