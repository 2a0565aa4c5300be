/*
 * get blocks the calling thread until the store answers, and gives null when the store holds no
 * entry for the key. save passes only the count to StoreRequests.
 */
package com.base.core.data.store.counter

import com.kit.core.base.store.db.StoreRequests

/** Day counters kept in the scene store: a count per key and when it was last saved. */
object AdCallback {

    class Counter(val count: Int, val timestamp: Long)

    operator fun get(key: String): Counter? =
        StoreRequests.request().queryEntity(key).blockingGet()?.let { Counter(it.dailyCount, it.timestamp) }

    fun save(key: String, count: Int) {
        StoreRequests.setInt(key, count)
    }
}
