package app.model.item

import app.crypto.codec.ByteDecryptor

class Caption(var text: String, val subtitle: String) {
    companion object {
        val prefix: String = ByteDecryptor.decryptBytes(byteArrayOf(), 165)
        val infix: String = ByteDecryptor.decryptBytes(byteArrayOf(), 203)
        val suffix: String = ByteDecryptor.decryptBytes(byteArrayOf(), 137)
    }
}
