/*
 * Subclasses XmlConfigLoader to read configuration from an app asset, and shares one instance that
 * is loaded on first use.
 */
package app.crash

import app.crypto.codec.ByteDecryptor
import app.sysprop.XmlConfigLoader
import java.io.IOException
import java.io.InputStream

class AssetReader : XmlConfigLoader() {

    override val name: String
        get() = ByteDecryptor.decode(byteArrayOf(), 176)

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        // The asset path is decoded on each call, and opening an asset that is not there throws
        // IOException.
        return context.assets.open(ByteDecryptor.decode(byteArrayOf(), 217))
    }

    companion object {
        // Created and loaded on first access
        val instance: AssetReader by lazy {
            AssetReader().apply { load() }
        }
    }
}
