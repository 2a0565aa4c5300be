/*
 * Lazily created singleton with two Int settings, index and offset, each read from and written to
 * the default MMKV store under its own fixed key. Either one reads as 0 until it is set.
 */
package app.settings

import app.crypto.codec.ByteDecryptor as StringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    var index: Int
        get() = mmkv.decodeInt(StringDecoder.decodeText77(), 0)
        set(value) {
            mmkv.encode(StringDecoder.decodeText77(), value)
        }

    var offset: Int
        get() = mmkv.decodeInt(StringDecoder.decodeText84(), 0)
        set(value) {
            mmkv.encode(StringDecoder.decodeText84(), value)
        }

    companion object {
        val instance: SettingsStore by lazy { SettingsStore() }
    }
}
