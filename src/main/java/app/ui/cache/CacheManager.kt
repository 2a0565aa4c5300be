/*
 * A single shared map with no eviction: both writing calls replace whatever a key held, and every
 * read and write locks the same instance, so pages on different threads see each other's values.
 */
package app.ui.cache

/**
 * Hands objects from one page to the next: a page registers what it passes under a key, and the
 * page it opens looks it up under that key.
 */
class CacheManager private constructor() {

    private val values = HashMap<String, Any>()

    @Synchronized
    fun register(key: String, value: Any) {
        values[key] = value
    }

    @Synchronized
    fun put(key: String, value: Any) {
        values[key] = value
    }

    @Synchronized
    fun get(key: String): Any? = values[key]

    companion object {
        val instance: CacheManager by lazy { CacheManager() }

        @JvmName("getInstanceOf")
        fun getInstance(): CacheManager = instance
    }
}
