/*
 * Immutable pair of two Ints with value equality, a matching hash and a text form built from
 * decoded pieces.
 */
package app.config.resolver

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class Pair2(val first: Int, val second: Int) {
    override fun equals(other: Any?): Boolean {
        val result: Boolean

        // The same reference is equal at once; otherwise only a Pair2 with the same first and
        // second is equal.
        if (this !== other) {
            if (other is Pair2) {
                if (first == other.first && second == other.second) {
                    result = true
                    return result
                }
            }
            result = false
            return result
        }
        result = true
        return result
    }

    override fun hashCode(): Int {
        var result = first
        // Example: first 2 and second 3 give 31*2+3 = 65, so equal pairs hash alike.
        result = 31 * result + second
        return result
    }

    override fun toString(): String {
        val prefix = StringDecoder.decode(ByteArray(0), 45)
        val middle = StringDecoder.decode(ByteArray(0), 8)
        val suffix = ByteDecryptor.decryptBytes(ByteArray(0), 61)
        // Text order is decoded prefix, first, decoded separator, second, decoded suffix.
        val result = prefix + first + middle + second + suffix
        return result
    }
}
