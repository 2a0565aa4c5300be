package app.common.store

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/**
 * The key-value store of saved JSON texts, kept in MMKV; reads and writes run as [Single]s.
 */
class AdCallback private constructor() {

    private val mmkv: MMKV get() = MMKV.defaultMMKV()!!

    fun put(key: String, json: String): Single<Entity> = Single.fromCallable {
        mmkv.encode(key, json)
        Entity(key, json)
    }

    fun read(key: String): Single<String> = Single.fromCallable { mmkv.decodeString(key, "") ?: "" }

    companion object {
        private val store by lazy { AdCallback() }

        fun createStore(): AdCallback = store
    }
}
