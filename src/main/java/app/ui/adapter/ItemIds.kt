/*
 * Exposes three view ids from R as plain properties of a single object.
 */
package app.ui.adapter

import com.android.bbctsuwm.zictsapple.R

/**
 * The views of the history list's rows that its adapter fills.
 */
object ItemIds {
    val subtitle = R.id.subtitle
    val title = R.id.title
    val body = R.id.body
}
