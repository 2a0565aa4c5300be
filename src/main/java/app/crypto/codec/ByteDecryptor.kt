@file:JvmName("ByteDecryptor")

package app.crypto.codec

import app.crypto.codec.string.decode.base64.Base64Codec

fun decryptBytes(src: ByteArray, key: Int): String {
    // The input is Base64-decoded before StringDecryptor.decrypt sees it, so src must hold Base64
    // data, not raw cipher bytes.
    val base64String = Base64Codec.decode(src, 0)
    return StringDecryptor.decrypt(base64String, key)
}
