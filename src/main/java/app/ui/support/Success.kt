package app.ui.support

/**
 * Represents a successful operation with a value.
 * @param value The success value
 */
class Success<T>(val value: T) : Result2<T>()
