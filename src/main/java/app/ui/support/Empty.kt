package app.ui.support

/**
 * Represents an empty result (no value).
 */
object Empty : Result2<Nothing>()
