/*
 * A shared, mutable list that starts empty and is filled while the app runs.
 */
package app.common.net.config

/** The request paths ("segment/segment") whose queries the weather interceptor signs; none until added. */
object WK {
    val hosts: MutableList<String> = mutableListOf()
}
