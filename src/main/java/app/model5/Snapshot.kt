/*
 * Pairs an upload quota with a point; the references are fixed, but both held objects stay mutable
 * through their var fields.
 */
package app.model5

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class Snapshot(val quota: UploadQuota, val point: Point) {
    override fun toString(): String {
        return "${StringDecoder.decryptString(byteArrayOf(), 85)}$quota${
        StringDecoder.decryptString(byteArrayOf(), 127)}$point${
        ByteDecryptor.decryptBytes(byteArrayOf(), 2)}"
    }
}
