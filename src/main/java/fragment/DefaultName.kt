package fragment

import app.crypto.codec.ByteDecryptor
import app.image.log.LogWrapper

object DefaultName : LogWrapper() {
    override fun getTag(): String = name
    var name: String = ByteDecryptor.decryptBytes(byteArrayOf(), 19)
}
