package app.base.core.main.storage.kv

import com.tencent.mmkv.MMKV

/**
 * The app's shared key-value store, kept in the default MMKV.
 */
object KeyValueStore {

    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }
}
