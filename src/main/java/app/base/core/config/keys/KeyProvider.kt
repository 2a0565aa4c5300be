/*
 * The keys are fixed, so every caller reads and writes the same count and time entries.
 */
package app.base.core.config.keys

/**
 * The keys [app.proxy.core.timing.RateLimiter] keeps its call count and last call time under.
 */
object KeyProvider {

    fun countKey(): String = "rate:count"

    fun timeKey(): String = "rate:time"
}
