/*
 * Holds the view ids that the record row adapter writes text into.
 */
package app.typed

import com.android.bbctsuwm.zictsapple.R

/**
 * The views of the typed record rows that their adapter fills.
 */
object RecordIds {
    val headerText = R.id.headerText
    val nameText = R.id.nameText
    val labelText = R.id.labelText
}
