/*
 * Holds one result as a data class with a numeric type, name, label and mutable text fields.
 */
package app.media.db

import app.crypto.codec.ByteDecryptor as StringDecoder

data class ResultEntry(
    val type: Int,
    val name: String,
    val label: CharSequence,
    var prefix: CharSequence,
    var summary: CharSequence,
    var description: CharSequence,
    var detail: CharSequence,
    var content: CharSequence,
    var note: CharSequence,
    var result: Boolean = true,
) {
    /**
     * Declared in the body, index and tag are left out of equals, hashCode and copy.
     */
    var index: Int = -1
    var tag: CharSequence = StringDecoder.decode(byteArrayOf(), 29)

    class Holder(
    ) {
    }
}
