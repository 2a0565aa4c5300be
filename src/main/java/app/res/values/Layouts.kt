/*
 * Exposes the withdraw history row layout's resource id as a plain Int.
 */
package app.res.values

import com.android.bbctsuwm.zictsapple.R

/**
 * Layouts of the withdraw history list: a row of the history.
 */
object Layouts {
    val item_withdraw_history = R.layout.item_withdraw_history
}
