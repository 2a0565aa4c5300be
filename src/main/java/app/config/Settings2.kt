/*
 * Process-wide mutable flags and counters, exposed as static Java fields, with small read helpers.
 */
package app.config

object Settings2 {

    @JvmField
    var enabled = true

    @JvmField
    var threshold = 1000

    @JvmField
    var count = 0

    @JvmField
    var debug = false

    /**
     * True only when debug is on and count has reached threshold.
     */
    fun isOverThreshold(): Boolean {
        return debug && count >= threshold
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isDebug(): Boolean {
        return debug
    }

}
