/*
 * Supplies the fixed strings for the deep-link pool's log lines as functions rather than
 * constants.
 */
package app.common.strings

/** Log tag and message prefixes of the deep-link pool (DeeplinkManager). */
object LogStrings {
    fun getLogTag(): String = "DeeplinkPool"

    fun getDiscardPrefix(): String = "discard ["

    fun getPoolUpdatePrefix(): String = "pool update ["
}
