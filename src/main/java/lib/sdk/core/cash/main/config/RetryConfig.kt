/*
 * Implementations supply these three values. interval is a Long, while limit and offset are Ints.
 */
package lib.sdk.core.cash.main.config

/** How a cash request is retried: the number of tries, the wait between them and the first try's offset. */
interface RetryConfig {
    fun limit(): Int
    fun interval(): Long
    fun offset(): Int
}
