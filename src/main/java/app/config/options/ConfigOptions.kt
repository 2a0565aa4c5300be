package app.config.options

import app.cache.json.Stamped
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * Options holding a [size] (50 by default) and a [prefetch] flag (on by default).
 */
class ConfigOptions(
    var size: Int = 50,
    val prefetch: Boolean = true
) : Stamped() {

    /** Restores [size] to its default after the base refresh. */
    override fun refresh() {
        super.refresh()
        size = 50
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigOptions) return false
        return size == other.size &&
            prefetch == other.prefetch
    }

    override fun hashCode(): Int {
        var result = size
        result = 31 * result + if (prefetch) 1 else 0
        return result
    }

    override fun toString(): String {
        return StringDecoder.decodeString(
            byteArrayOf(),
            188
        ) + size +
            ByteDecryptor.decryptBytes(
                byteArrayOf(),
                209
            ) + prefetch +
            ByteDecryptor.decryptBytes(
                byteArrayOf(),
                228
            )
    }
}
