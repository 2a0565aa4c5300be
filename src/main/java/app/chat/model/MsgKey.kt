/*
 * Key made of message id, code and tag, where two keys match only if all three fields match. Null
 * ids or tags are equal to other nulls. Because the fields are var, changing one after the key is
 * placed in a hash-based collection changes its hash.
 */
package app.chat.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class MsgKey(var msgId:String?,
                  var code:Int,
                  var tag:String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MsgKey) return false
        if (msgId != other.msgId) return false
        if (code != other.code) return false
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: with msgId null, code 5 and tag null, result goes 0, then 5, then 155.
        var result = msgId?.hashCode() ?: 0
        result = 31 * result + code
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Decoded separators are interleaved with the field values, and a null field prints as
        // "null".
        return ByteDecryptor.decryptBytes(byteArrayOf(), 4) + msgId + StringDecoder.decode(byteArrayOf(), 31) + code + ByteDecryptor.decryptBytes(byteArrayOf(), 3) + tag + StringDecoder.decode(byteArrayOf(), 11)
    }
}
