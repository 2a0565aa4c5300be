/*
 * Describes an ad by app id, type and placement, which, being data class properties, all count in
 * equality and hashing.
 */
package app.ad.request

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class AdDescriptor(
    val appId: String,
    val type: String,
    val placement: String
) {

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 124) + appId +
            ByteDecryptor.decrypt(byteArrayOf(), 136) + type +
            StringDecoder.decode(byteArrayOf(), 5) + placement + ")"
}
