/*
 * Stores two boolean flags in KeyValueStore under keys decoded at call time: the setters write
 * them, the readers return false until true is stored, and any() joins both readers, so it turns
 * true once either reads true.
 */
package app.safe.delegate

import app.base.core.main.storage.kv.KeyValueStore
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * 网页与回调标记，保存在本地存储中。
 */
object CallbackFlags {

    // 任一标记已设置即返回 true。
    fun any(): Boolean = web() || isCallBack()

    /**
     * Reads with a false default, so this returns false until true is stored under this key.
     */
    fun isCallBack(): Boolean = KeyValueStore.getBoolean(StringDecoder.decode(byteArrayOf(), 193), false)

    fun web(): Boolean =
        KeyValueStore.getBoolean(ByteDecryptor.decryptBytes(byteArrayOf(), 27), false)

    fun setWebFlag(value: Boolean) {
        KeyValueStore.putBoolean(ByteDecryptor.decryptBytes(byteArrayOf(), 8), value)
    }

    fun setCallbackFlag(value: Boolean) {
        KeyValueStore.putBoolean(ByteDecryptor.decryptBytes(byteArrayOf(), 147), value)
    }
}
