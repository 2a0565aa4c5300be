/*
 * Base for settings flags: fillCache marks each inherited key by whether the subclass's
 * getRemoteKeys list contains it.
 */
package app.ads.config.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

abstract class BaseModuleKey : SettingsStore() {

    abstract fun getRemoteKeys(): List<String>

    // Stores for every key whether it appears in the remote list
    open fun fillCache() {

        val remoteKeys = getRemoteKeys()

        keys.forEach {
            // contains is an exact, case-sensitive match, so a key is only marked when the remote
            // list spells it the same way.
            val value = if (remoteKeys.contains(it)) {
                StringDecoder.decode(byteArrayOf(), 172)
            } else {
                ByteDecryptor.decode(byteArrayOf(119), 70)
            }
            cache[it] = value
        }
    }
}
