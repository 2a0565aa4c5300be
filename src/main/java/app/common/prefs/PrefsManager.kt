/*
 * Wraps KeyValueStore reads in Singles so callers choose the thread. The read happens only when
 * the Single is subscribed.
 */
package app.common.prefs

import app.base.core.main.storage.kv.KeyValueStore
import io.reactivex.rxjava3.core.Single

/**
 * The ad counters' store (shown counts, per-network times), read as [Single]s from the app's [KeyValueStore].
 */
object PrefsManager {

    private val store = Store()

    fun getStore(): Store = store

    /** The key of [id] under [prefix]. */
    fun buildKey(prefix: String, id: String): String = prefix + id

    class Store {
        /**
         * A missing key reads as 0.
         */
        fun getInt(key: String): Single<Int> = Single.fromCallable { KeyValueStore.getInt(key, 0) }

        fun getLong(key: String, defaultValue: Long): Single<Long> =
            Single.fromCallable { KeyValueStore.getEntity(key).value.takeIf { it != 0L } ?: defaultValue }
    }
}
