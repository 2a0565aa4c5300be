/*
 * Names the five wallet-entry drawables, three primary and two secondary, as plain Int resource
 * ids for the rank items.
 */
package app.ranking

import com.android.bbctsuwm.zictsapple.R

/**
 * The icons of the wallet's entries (a rank item's count is the icon it shows).
 */
object RankCounts {
    val PRIMARY_FIRST = R.drawable.purse_entry_primary_first
    val PRIMARY_SECOND = R.drawable.purse_entry_primary_second
    val PRIMARY_THIRD = R.drawable.purse_entry_primary_third
    val SECONDARY_FIRST = R.drawable.purse_entry_secondary_first
    val SECONDARY_SECOND = R.drawable.purse_entry_secondary_second
}
