package app.data.core.common.store.kv

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/**
 * 键值存储(默认 MMKV),读写以 [Single] 返回
 */
class AdCallback private constructor() {

    private val store = DataStore()

    fun dataStore(): DataStore = store

    class DataStore {

        private val kv: MMKV get() = MMKV.defaultMMKV()

        fun getLong(key: String, defaultValue: Long): Single<Long> =
            Single.fromCallable { kv.decodeLong(key, defaultValue) }

        fun putLong(key: String, value: Long): Single<Entity> = Single.fromCallable {
            kv.encode(key, value)
            Entity(key, value.toString())
        }
    }

    companion object {
        val instance: AdCallback by lazy { AdCallback() }

        /** 由各段拼成的键 */
        fun buildKey(vararg parts: String): String = parts.joinToString("_")
    }
}
