/*
 * Thin wrappers over the default MMKV instance; each getter returns the given default, or 0 or
 * empty text, when the key is absent, and isNotToday keeps a once-a-day flag by storing the day's
 * text.
 */
package app.base.core.main.storage.kv

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's shared key-value store, kept in the default MMKV.
 */
object KeyValueStore {

    /**
     * Looked up on every access rather than held, so MMKV must be initialized before the first
     * call.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    /** Keeps [value] as its JSON text. */
    fun putObject(key: String, value: Any) {
        kv.encode(key, Gson().toJson(value))
    }

    fun getInt(key: String, defaultValue: Int): Int = kv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = kv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    /**
     * True the first time it is asked on a new day: the day is kept under [key], so the next ask
     * on the same day answers false.
     */
    fun isNotToday(key: String): Boolean {
        // Formatted in the device's default time zone with ASCII digits, so the day turns at local
        // midnight.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (kv.decodeString(key, "") == today) return false
        kv.encode(key, today)
        return true
    }

    /**
     * A null from MMKV becomes empty text.
     */
    fun getString(key: String): String = kv.decodeString(key, "") ?: ""

    /** The long stored under [key] (0 when none), as an entry. */
    fun getEntity(key: String): Entry = Entry(kv.decodeLong(key, 0L))

    class Entry(val value: Long)
}
