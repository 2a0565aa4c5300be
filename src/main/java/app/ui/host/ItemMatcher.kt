/*
 * Decides whether a ViewHost matches, and can be closed.
 */
package app.ui.host

interface ItemMatcher {

    fun close()
    fun matches(host: ViewHost): Boolean
}
