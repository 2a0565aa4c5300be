/*
 * Keeps four values in KeyValueStore for TimeSyncManager: the paused flag, the stored interval,
 * the auto sync flag and the sync enabled flag. Each key is decoded once when the object
 * initialises, and the paused key calls prepare before decodeKey. The defaults are not paused,
 * interval -1, auto sync off and sync enabled.
 */
package app.timing.abwork

import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.storage.KeyValueStore
import app.crypto.codec.ByteDecryptor as StringDecoder

object TimeSyncPrefs {
    private val pausedKey = StringDecoder.run {
        prepare()
        decodeKey()
    }
    private val lastSyncKey = ByteDecoder.decode(byteArrayOf(), 161)
    private val autoSyncKey = ByteDecoder.decode(byteArrayOf(), 209)
    private val syncEnabledKey = ByteDecryptor.decode(byteArrayOf(), 17)

    fun setSyncEnabledFlag(enabled: Boolean) {
        KeyValueStore.prefs.putBoolean(syncEnabledKey, enabled)
    }

    fun isPausedFlag(): Boolean {
        return KeyValueStore.prefs.getBoolean(pausedKey, false)
    }

    fun isSyncEnabledFlag(): Boolean {
        return KeyValueStore.prefs.getBoolean(syncEnabledKey, true)
    }

    fun setLastSyncTimeValue(value: Long) {
        KeyValueStore.prefs.putLong(lastSyncKey, value)
    }

    fun getLastSyncTimeValue(): Long {
        return KeyValueStore.prefs.getLong(lastSyncKey, -1L)
    }

    fun setPaused(paused: Boolean) {
        KeyValueStore.prefs.putBoolean(pausedKey, paused)
    }

    /**
     * When true, runSync only logs and stores sync as disabled, with no scheduling.
     */
    var isAutoSync: Boolean
        get() = KeyValueStore.prefs.getBoolean(autoSyncKey, false)
        set(enabled) {
            KeyValueStore.prefs.putBoolean(autoSyncKey, enabled)
        }
}
