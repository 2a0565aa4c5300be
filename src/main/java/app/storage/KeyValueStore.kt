/*
 * prefs is a getter, so every access wraps the default MMKV in a new Prefs. Each getter returns
 * defaultValue when the key is absent, and each put writes the value under its key.
 */
package app.storage

import com.tencent.mmkv.MMKV

/**
 * The app's settings store, [prefs], kept in the default MMKV.
 */
object KeyValueStore {

    val prefs: Prefs
        get() = Prefs(MMKV.defaultMMKV())

    class Prefs(private val kv: MMKV) {

        // decodeBool returns defaultValue when the key has never been written.
        fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

        fun putBoolean(key: String, value: Boolean) {
            kv.encode(key, value)
        }

        fun getLong(key: String, defaultValue: Long): Long = kv.decodeLong(key, defaultValue)

        fun putLong(key: String, value: Long) {
            kv.encode(key, value)
        }
    }
}
