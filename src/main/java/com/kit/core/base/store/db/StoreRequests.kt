/*
 * Reads and writes counters in the default MMKV store, under keys prefixed with scene_store:.
 * setIntAsync also keeps two side keys, the write time under key#time and a write count under
 * key#writes, and queryEntity rebuilds an Entity from all three. The companion's getInt and setInt
 * are blocking forms on one lazily made instance.
 */
package com.kit.core.base.store.db

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * 场景计数的键值存储(MMKV)。写入整数时同时记下写入时间与写入次数,由 [queryEntity] 读出。
 */
class StoreRequests private constructor() {

    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun getIntAsync(key: String, defaultValue: Int): Single<Int> =
        Single.fromCallable { kv.decodeInt(PREFIX + key, defaultValue) }

    fun setIntAsync(key: String, value: Int): Completable = Completable.fromAction {
        kv.encode(PREFIX + key, value)
        kv.encode(PREFIX + key + TIME, System.currentTimeMillis())
        // Two setInt("a", 3) calls, for example, leave scene_store:a = 3 and scene_store:a#writes
        // = 2.
        kv.encode(PREFIX + key + WRITES, kv.decodeLong(PREFIX + key + WRITES, 0L) + 1)
    }

    fun getLongAsync(key: String, defaultValue: Long): Single<Long> =
        Single.fromCallable { kv.decodeLong(PREFIX + key, defaultValue) }

    fun setLongAsync(key: String, value: Long): Completable =
        Completable.fromAction { kv.encode(PREFIX + key, value) }

    /** [key] 的记录;从未写入整数时为空 */
    fun queryEntity(key: String): Maybe<Entity> = Maybe.fromCallable {
        val writes = kv.decodeLong(PREFIX + key + WRITES, 0L)
        // The Maybe is empty when no integer write has been counted, e.g. for a key written only
        // through setLongAsync.
        if (writes == 0L) null else Entity(
            key,
            kv.decodeLong(PREFIX + key + TIME, 0L),
            kv.decodeInt(PREFIX + key, 0),
            writes
        )
    }

    companion object {
        private const val PREFIX = "scene_store:"
        private const val TIME = "#time"
        private const val WRITES = "#writes"

        private val instance by lazy { StoreRequests() }

        fun request(): StoreRequests = instance

        fun getInt(key: String, defaultValue: Int): Int = instance.kv.decodeInt(PREFIX + key, defaultValue)

        fun setInt(key: String, value: Int) {
            // Runs the write on the calling thread and blocks until it ends.
            instance.setIntAsync(key, value).blockingAwait()
        }
    }
}
