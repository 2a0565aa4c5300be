/*
 * Builds a cache path inside the storage directory for this app's package, creating that directory
 * if it is missing, then returns it with a decoded final segment appended.
 */
package app.storage.core

import app.crypto.codec.ByteDecryptor as SecondaryStringDecoder
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.DeviceInfo
import java.io.File

object CacheDirectory {
    init {
        // result is discarded
        StringDecoder.decode(byteArrayOf(), 212)
    }

    fun getCachePath(): String {
        var path = FileUtils.getStoragePath(DeviceInfo.packageName) + StringDecoder.decode(byteArrayOf(), 24)
        var file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // Only the directory part is created here; the appended final segment is left for the
        // caller to create.
        return path + SecondaryStringDecoder.decode(byteArrayOf(), 229)
    }
}
