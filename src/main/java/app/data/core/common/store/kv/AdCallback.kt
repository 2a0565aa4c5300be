/*
 * Holds one lazily built instance. dataStore asks app.common.store.AdCallback for a store on each
 * call, and buildKey joins parts with underscores: a and b give a_b.
 */
package app.data.core.common.store.kv

/**
 * 键值存储(默认 MMKV),读写以 Single 返回:即 [app.common.store.AdCallback]
 */
class AdCallback private constructor() {

    fun dataStore(): app.common.store.AdCallback = app.common.store.AdCallback.createStore()

    companion object {
        val instance: AdCallback by lazy { AdCallback() }

        /** 由各段拼成的键 */
        fun buildKey(vararg parts: String): String = parts.joinToString("_")
    }
}
