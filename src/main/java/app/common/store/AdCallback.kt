/*
 * A single instance, built lazily, reads and writes MMKV's default store. Each call is deferred
 * until its Single is subscribed, and each write returns the key and value it wrote as an Entity.
 */
package app.common.store

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/**
 * The key-value store of saved JSON texts and times, kept in MMKV; reads and writes run as [Single]s.
 */
class AdCallback private constructor() {

    /**
     * Looked up on every use instead of being held. A null default store fails at the !! when the
     * Single runs.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()!!

    fun put(key: String, json: String): Single<Entity> = Single.fromCallable {
        mmkv.encode(key, json)
        Entity(key, json)
    }

    /**
     * A missing key and a null decode both give "".
     */
    fun read(key: String): Single<String> = Single.fromCallable { mmkv.decodeString(key, "") ?: "" }

    fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { mmkv.decodeLong(key, defaultValue) }

    fun putLong(key: String, value: Long): Single<Entity> = Single.fromCallable {
        mmkv.encode(key, value)
        // The Entity keeps the number as its decimal text.
        Entity(key, value.toString())
    }

    companion object {
        private val store by lazy { AdCallback() }

        fun createStore(): AdCallback = store
    }
}
