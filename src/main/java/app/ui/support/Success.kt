package app.ui.support

/**
 * Represents a successful operation with a value.
 * @param data The success value
 */
class Success<T>(val data: T) : Result2<T>()
