/*
 * Exposes the three withdraw history row view ids under their layout names.
 */
package app.res.values

import com.android.bbctsuwm.zictsapple.R

/**
 * The views of a withdraw history row: its date, amount and description.
 */
object ViewIds {
    val tv_date = R.id.tv_date
    val tv_amount = R.id.tv_amount
    val tv_desc = R.id.tv_desc
}
