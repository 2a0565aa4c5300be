/*
 * Supplies the LogWrapper tag, re-read from the mutable label field on every access.
 */
package app.ad.loader

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper

object DefaultSettings : LogWrapper() {
    // log tag
    @JvmField
    var label = StringDecoder.decode(byteArrayOf(), 199)
    override val tag: String get() = label
}
