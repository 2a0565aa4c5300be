/*
 * Log wrapper whose tag comes from the mutable tag2, reassignable at runtime.
 */
package app.storage.core

import app.crypto.codec.ByteDecryptor
import app.image.log.LogWrapper

object LogChannel : LogWrapper() {

    var tag2: String = ByteDecryptor.decryptBytes(byteArrayOf(), 30)

    override val tag: String get() = tag2

}
