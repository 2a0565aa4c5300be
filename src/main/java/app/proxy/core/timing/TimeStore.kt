/*
 * Reads and writes one Long in the default MMKV store, returning 0 until setLastTime has stored a
 * value.
 */
package app.proxy.core.timing

import com.tencent.mmkv.MMKV

/**
 * The time the user last confirmed the consent dialog (0 until then), kept in the default MMKV.
 */
object TimeStore {

    private const val KEY_LAST_TIME = "consent_last_time"

    val lastTime: Long
        get() = MMKV.defaultMMKV().decodeLong(KEY_LAST_TIME, 0L)

    fun setLastTime(time: Long) {
        MMKV.defaultMMKV().encode(KEY_LAST_TIME, time)
    }
}
