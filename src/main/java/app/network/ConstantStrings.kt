/*
 * Produces the string that ApiClient passes to HttpClientProvider.baseUrl, using ByteDecryptor on
 * a byte array and key.
 */
package app.network

import app.crypto.codec.ByteDecryptor

object ConstantStrings {

    fun getValue(): String {
        val encryptedData = byteArrayOf()
        val key = 26
        return ByteDecryptor.decryptBytes(encryptedData, key)
    }
}
