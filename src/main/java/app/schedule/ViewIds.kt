/*
 * Aliases of R.id values; ACTION is the same id that the option_item and popup_scenes_pre bindings
 * map as actionButton.
 */
package app.schedule

import com.android.bbctsuwm.zictsapple.R

/**
 * The views the movement rows fill: the header's date, an entry's name and time, and an
 * exercise's check-in button.
 */
object ViewIds {
    val TITLE = R.id.movementHeaderTitle
    val NAME = R.id.movementEntryName
    val VALUE = R.id.movementEntryValue
    val ACTION = R.id.actionButton
}
