/*
 * Holds an on/off flag with an optional label; toString joins both between three decoded text
 * pieces.
 */
package app.model

import app.crypto.codec.ByteDecryptor as StringDecoder

data class NamedFlag(val enabled: Boolean, val label: String = "") {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 108) + enabled + StringDecoder.decode(byteArrayOf(), 137) + label + StringDecoder.decode(byteArrayOf(), 195)
    }
}
