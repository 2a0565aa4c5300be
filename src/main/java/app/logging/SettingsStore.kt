/*
 * Persists a few settings values in the process-wide default MMKV store, with each key produced by
 * a ByteDecryptor.decryptBytes call at the moment of access. Callers reach the single shared
 * object through the lazy instance.
 */
package app.logging

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val store: MMKV = MMKV.defaultMMKV()

    fun putIndex(index: Int) {
        store.encode(ByteDecryptor.decryptBytes(byteArrayOf(), 118), index)
    }

    fun putBoolean(value: Boolean) {
        store.encode(ByteDecryptor.decryptBytes(byteArrayOf(), 52), value)
    }

    /**
     * Returns an empty string, not null, when the key has never been written.
     */
    fun getCachedString(): String? {
        return store.decodeString(ByteDecryptor.decryptBytes(byteArrayOf(), 93), "")
    }

    fun putCachedString(value: String?) {
        store.encode(ByteDecryptor.decryptBytes(byteArrayOf(), 91), value)
    }

    fun getStoredName(): String? {
        return store.decodeString(ByteDecryptor.decryptBytes(byteArrayOf(), 69), "")
    }

    fun putStoredName(value: String?) {
        store.encode(StringDecoder.decryptBytes(byteArrayOf(), 91), value)
    }

    fun putCount(count: Int) {
        store.encode(StringDecoder.decryptBytes(byteArrayOf(), 92), count)
    }

    companion object {
        /**
         * Built on first access, and every later call returns the same object.
         */
        val instance by lazy {
            SettingsStore()
        }
    }
}
