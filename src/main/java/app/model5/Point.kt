/*
 * Holds a mutable X/Y integer pair plus a time in epoch milliseconds, which defaults to the moment
 * the instance is constructed.
 */
package app.model5

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class Point(var pointX: Int = 0, var pointY: Int = 0, var timestampMillis: Long = System.currentTimeMillis())
{
    /**
     * Output lists X, Y, then the timestamp, each separated by text from decoder calls.
     */
    override fun toString(): String {
        return "${StringDecoder.decryptString(byteArrayOf(), 140)}$pointX${
        ByteDecryptor.decryptBytes(byteArrayOf(), 241)}$pointY${
        ByteDecryptor.decryptBytes(byteArrayOf(), 31)}$timestampMillis${
        ByteDecryptor.decryptBytes(byteArrayOf(), 203)}"
    }
}
