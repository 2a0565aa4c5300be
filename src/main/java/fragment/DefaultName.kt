package fragment

import app.crypto.codec.ByteDecryptor
import app.image.log.LogWrapper

object DefaultName : LogWrapper() {
    override val tag: String get() = name
    var name: String = ByteDecryptor.decryptBytes(byteArrayOf(), 19)
    val instance: DefaultName get() = this
}
