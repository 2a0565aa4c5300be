/*
 * Singleton logger whose tag is read from the mutable name on each call, so reassigning name
 * changes the tag on later messages; both helpers forward to LogWrapper.
 */
package fragment

import app.crypto.codec.ByteDecryptor
import app.image.log.LogWrapper

object DefaultName : LogWrapper() {
    override val tag: String get() = name
    var name: String = ByteDecryptor.decryptBytes(byteArrayOf(), 19)
    val instance: DefaultName get() = this

    fun logVerbose(where: String, text: String) = LogWrapper.logVerbose(this, where, text)

    fun logFailure(where: String, text: String) = logError(where, text)
}
