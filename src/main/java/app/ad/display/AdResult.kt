/*
 * Holds one ad outcome: a value of any type, its AdStatus and a label.
 */
package app.ad.display

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdResult<T>(
    val value: T,
    val status: AdStatus,
    val label: String
) {

    /**
     * Joins decoded text pieces with each of the three fields, then a closing parenthesis.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 18) + value +
            ByteDecryptor.decrypt(byteArrayOf(), 62) + status +
            ByteDecryptor.decrypt(byteArrayOf(), 33) + label + ")"
}
