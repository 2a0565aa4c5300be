package app.file.open

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

object RouteNavigator {

    init {
        StringDecoder.decryptString(byteArrayOf(), 34)
        ByteDecryptor.decryptBytes(byteArrayOf(), 8)
        ByteDecryptor.decryptBytes(byteArrayOf(), 38)
        ByteDecryptor.decryptBytes(byteArrayOf(), 20)
        StringDecoder.decryptString(byteArrayOf(), 63)
        StringDecoder.decryptString(byteArrayOf(), 251)
        ByteDecryptor.decryptBytes(byteArrayOf(), 29)
        ByteDecryptor.decryptBytes(byteArrayOf(), 216)
        StringDecoder.decryptString(byteArrayOf(), 172)
        ByteDecryptor.decryptBytes(byteArrayOf(), 102)
        StringDecoder.decryptString(byteArrayOf(), 124)
        ByteDecryptor.decryptBytes(byteArrayOf(), 182)
        ByteDecryptor.decryptBytes(byteArrayOf(), 125)
        ByteDecryptor.decryptBytes(byteArrayOf(), 30)
        ByteDecryptor.decryptBytes(byteArrayOf(), 206)
        ByteDecryptor.decryptBytes(byteArrayOf(), 125)
        ByteDecryptor.decryptBytes(byteArrayOf(), 59)
        ByteDecryptor.decryptBytes(byteArrayOf(), 176)
        StringDecoder.decryptString(byteArrayOf(), 56)
    }

    /**
     * Navigate to a specific route without parameters.
     * @param path The route path to navigate to.
     * @param <T> The expected type of the navigation result.
     * @return The navigation result cast to T, or null.
     */
    fun <T> navigate(path: String): T? {
        val result = ARouter.getInstance().build(path).navigation()
        return result as? T
    }
}
