/*
 * Keeps a handful of int, long and boolean values in MMKV's default instance behind one lazily
 * created shared object. Each accessor derives its own key at call time and reads or writes that
 * key directly, so nothing is cached in memory and a write is seen by the next read of the same
 * key. Reads of a missing key fall back to 0, false or the current time.
 */
package app.messages.sender

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.tencent.mmkv.MMKV

class KeyValueStore {

    companion object Holder {
        /**
         * lazy with no mode argument is synchronized, so concurrent first callers share the one
         * instance that KeyValueStoreFactory builds.
         */
        private val lazyInstance: KeyValueStore by lazy(KeyValueStoreFactory)

        fun getInstance(): KeyValueStore = lazyInstance

        /**
         * Java callers see this as instance(); it returns the same object as getInstance().
         */
        @get:JvmName("instance")
        val instance: KeyValueStore get() = lazyInstance
    }

    /**
     * Taken once at construction, so MMKV must already be initialized before the first instance
     * access.
     */
    private val store: MMKV = MMKV.defaultMMKV()

    fun getStoredIntA(): Int {
        return store.decodeInt(StringDecoder.decode(byteArrayOf(), 27), 0)
    }

    fun putStoredLongA(l: Long) {
        store.encode(ByteDecryptor.decryptBytes(byteArrayOf(), 219), l)
    }

    fun getStoredIntB(): Int {
        return store.decodeInt(StringDecoder.decode(byteArrayOf(), 124), 0)
    }

    fun putStoredFlagA(z: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), 211), z)
    }

    fun putStoredIntA(i: Int) {
        store.encode(StringDecoder.decode(byteArrayOf(), 172), i)
    }

    fun getStoredLongA(): Long {
        return store.decodeLong(ByteDecryptor.decryptBytes(byteArrayOf(), 144), 0)
    }

    /**
     * A missing key yields the moment of the call, so a never-stored value reads as now rather
     * than 0.
     */
    fun getStoredTimeMillis(): Long {
        return store.decodeLong(
            StringDecoder.decode(byteArrayOf(), 176),
            System.currentTimeMillis()
        )
    }

    fun getStoredIntC(): Int {
        return store.decodeInt(StringDecoder.decode(byteArrayOf(), 229), 0)
    }

    fun getStoredIntD(): Int {
        return store.decodeInt(StringDecoder.decode(byteArrayOf(), 174), 0)
    }

    fun getStoredFlagA(): Boolean {
        return store.decodeBool(StringDecoder.decode(byteArrayOf(), 249), false)
    }

    fun putStoredLongB(l: Long) {
        store.encode(ByteDecryptor.decryptBytes(byteArrayOf(), 150), l)
    }

    fun getStoredFlagB(): Boolean {
        return store.decodeBool(StringDecoder.decode(byteArrayOf(), 94), false)
    }

    fun putStoredIntB(i: Int) {
        store.encode(StringDecoder.decode(byteArrayOf(), 120), i)
    }

    fun putStoredIntC(i: Int) {
        store.encode(ByteDecryptor.decryptBytes(byteArrayOf(), 120), i)
    }

    fun putStoredFlagB(z: Boolean) {
        store.encode(ByteDecryptor.decryptBytes(byteArrayOf(), 161), z)
    }

    fun putStoredIntD(i: Int) {
        store.encode(StringDecoder.decode(byteArrayOf(), 39), i)
    }

    /** The step-reward page's guide step, kept in the one int pair (A) that nothing else reads. */
    var guideStep: Int
        get() = getStoredIntA()
        set(value) = putStoredIntA(value)
}
