/*
 * Wraps the default MMKV instance in a lazily created singleton and reads and writes a long value
 * under keys produced by the decoder.
 */
package app.base

import app.crypto.codec.ByteDecryptor as StringDecoder
import com.tencent.mmkv.MMKV

/**
 * 基于MMKV的存储实现
 */
class MmkvStore private constructor() {
    companion object {
        private val lazyInstance by lazy {
            MmkvStore()
        }

        fun getInstance(): MmkvStore {
            return lazyInstance
        }
    }

    // MMKV对象
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    // 获取保存的长整型值
    fun getLongValue(): Long {
        // Returns 0 when nothing is stored under the decoded key.
        return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 51), 0)
    }

    // 设置保存的长整型值
    fun setLongValue(value: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 0), value)
    }
}
