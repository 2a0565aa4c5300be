/*
 * Expiry is checked only when the value is read, against the time of the last set.
 */
package app.util.text.common.support.cache

/**
 * Holds one value for [ttlMillis] after it is set; [get] answers null once that time has passed.
 */
class ExpiringCache<T>(private val ttlMillis: Long) {

    private var value: T? = null
    private var setAt = 0L

    fun get(): T? {
        // The test is strictly greater, so at exactly ttlMillis after a set the value is still
        // returned.
        if (System.currentTimeMillis() - setAt > ttlMillis) {
            value = null
        }
        return value
    }

    fun set(value: T) {
        this.value = value
        this.setAt = System.currentTimeMillis()
    }
}
