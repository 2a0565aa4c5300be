/*
 * Keeps one ErrorListener and hands each reported error to it.
 */
package crash.report

/**
 * Hands reported errors to the one listener set at start-up.
 */
object ErrorDispatcher {

    /**
     * Reports are dropped until setListener runs, and a later call replaces the listener.
     */
    private var listener: ErrorListener? = null

    fun setListener(listener: ErrorListener) {
        this.listener = listener
    }

    fun report(throwable: Throwable, message: String) {
        // A Throwable that is not an Exception, such as an Error, is wrapped in a new Exception as
        // its cause.
        listener?.onError(message, throwable as? Exception ?: Exception(throwable))
    }
}
