/*
 * Holds a step count, its target, a timestamp and a mutable completion flag.
 */
package app.step.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class StepRecord(
    var completed: Boolean,
    val target: Int,
    val steps: Int,
    val time: Long,
) {
    /**
     * Builds the text by interleaving decoded label fragments with each field value in declaration
     * order.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 219) + completed +
            ByteDecryptor.decryptBytes(byteArrayOf(), 81) + target +
            StringDecoder.decode(byteArrayOf(), 220) + steps +
            ByteDecryptor.decryptBytes(byteArrayOf(), 34) + time +
            ByteDecryptor.decryptBytes(byteArrayOf(), 58)
}
