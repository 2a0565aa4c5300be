/*
 * The callback that ErrorDispatcher.report calls with the message and the error as an Exception.
 */
package crash.report

/**
 * Receives the errors handed to [ErrorDispatcher].
 */
interface ErrorListener {
    fun onError(message: String?, throwable: Exception?)
}
