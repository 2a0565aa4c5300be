/*
 * Stores app settings in the default MMKV instance behind one lazily created shared object. Each
 * accessor computes its key at call time through ByteDecryptor, also imported as StringDecoder,
 * then reads or writes MMKV. Reads return false or 0L when nothing is stored under the key.
 */
package app.storage

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.tencent.mmkv.MMKV

/**
 * 统一封装 MMKV 的读写。
 */
class SettingsStore private constructor() {

    /**
     * MMKV must be initialized before getInstance is first called, because the constructor fetches
     * this instance.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    var booleanFlag: Boolean
        get() = kv.decodeBool(StringDecoder.decode(byteArrayOf(), 82), false)
        set(value) {
            kv.encode(ByteDecryptor.decode(byteArrayOf(), 250), value)
        }

    var longValueOne: Long
        get() = kv.decodeLong(ByteDecryptor.decode(byteArrayOf(), 227), 0L)
        set(value) {
            kv.encode(ByteDecryptor.decode(byteArrayOf(), 27), value)
        }

    /**
     * Read-only here; it returns 0L until a value is stored under its key.
     */
    val longValueTwo: Long
        get() = kv.decodeLong(StringDecoder.decode(byteArrayOf(), 123), 0L)

    var longValueThree: Long
        get() = kv.decodeLong(ByteDecryptor.decode(byteArrayOf(), 129), 0L)
        set(value) {
            kv.encode(ByteDecryptor.decode(byteArrayOf(), 115), value)
        }


    var booleanFlagTwo: Boolean
        get() = kv.decodeBool(ByteDecryptor.decode(byteArrayOf(), 101), false)
        set(value) {
            kv.encode(ByteDecryptor.decode(byteArrayOf(), 100), value)
        }

    val longValueFour: Long
        get() = kv.decodeLong(StringDecoder.decode(byteArrayOf(), 162), 0L)

    var longValueFive: Long
        get() = kv.decodeLong(ByteDecryptor.decode(byteArrayOf(), 54), 0L)
        set(value) {
            kv.encode(ByteDecryptor.decode(byteArrayOf(), 180), value)
        }


    fun setLongValueSix(long: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 23), long)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * build one store.
         */
        private val lazyInstance by lazy { SettingsStore() }

        fun getInstance(): SettingsStore = lazyInstance
    }
}
