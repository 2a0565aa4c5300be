/*
 * Counts sent, queued and failed items against a limit; the creation time comes from the wall
 * clock at construction.
 */
package app.model5

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.Date

data class UploadQuota(
    val createdAt: Long = Date().time,
    val limit: Int = 50,
    var sent: Int = 0,
    var queued: Int = 0,
    var failed: Int = 0
) {
    override fun toString(): String {
        return "${ByteDecryptor.decryptBytes(byteArrayOf(), 247)}$createdAt${
        StringDecoder.decryptString(byteArrayOf(), 235)}$limit${
        ByteDecryptor.decryptBytes(byteArrayOf(), 53)}$sent${
        StringDecoder.decryptString(byteArrayOf(), 92)}$queued${
        ByteDecryptor.decryptBytes(byteArrayOf(), 199)}$failed${
        StringDecoder.decryptString(byteArrayOf(), 241)}"
    }

    class Marker
}
