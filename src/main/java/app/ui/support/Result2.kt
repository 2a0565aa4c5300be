package app.ui.support

/**
 * Base result class for success and empty outcomes.
 * @param T The type of the success value
 */
sealed class Result2<out T>
