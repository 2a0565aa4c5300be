/*
 * Tracks a call count and a timestamp in KeyValueStore under keys from KeyProvider; record reads a
 * snapshot, then writes an incremented count and, when the recency rule holds, the current time.
 */
package app.proxy.core.timing

import app.base.core.config.keys.KeyProvider
import app.base.core.main.storage.kv.KeyValueStore
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * 调用记录器
 */
object RateLimiter {

    val countKey = KeyProvider.countKey()

    val timeKey = KeyProvider.timeKey()


    /**
     * 递增调用次数，并在需要时更新时间戳。
     */
    fun record() {
        // Count and time are read once here, and the new count is derived from that read.
        val state = snapshot()
        KeyValueStore.putInt(countKey, state.count + 1)
        // Stored time 0 (never set) is refreshed to now; a time within 3000 ms is refreshed, so
        // after a gap longer than 3000 ms it stays fixed.
        if (state.time < 3000 || Math.abs(System.currentTimeMillis() - state.time) < 3000) {
            KeyValueStore.putLong(timeKey, System.currentTimeMillis())
        }
    }

    /**
     * 返回当前的调用状态快照。
     */
    fun snapshot(): RateState = RateState(
        KeyValueStore.getInt(countKey, 0),
        KeyValueStore.getLong(timeKey, 0L)
    )


    data class RateState(val count: Int, val time: Long) {
        // Uses the same rule that record applies before writing the timestamp.
        fun isRecent(): Boolean = time < 3000 || Math.abs(System.currentTimeMillis() - time) < 3000

        override fun toString(): String {
            return "${StringDecoder.decode(ByteArray(0), 184)}$count${ByteDecryptor.decryptBytes(ByteArray(0), 207)}$time${StringDecoder.decode(ByteArray(0), 157)}"
        }

    }

}
