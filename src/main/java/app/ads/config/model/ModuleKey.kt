/*
 * Builds key flags from a remote JSON array of names when it is constructed. toString renders each
 * key with a display name and one of two decoded status texts.
 */
package app.ads.config.model

import app.config.remote.RemoteConfig
import app.core.globals.AppGlobals
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.storage.core.JsonUtils
import java.util.Locale

class ModuleKey : BaseModuleKey() {

    /**
     * This runs on every construction, so each new instance reads the remote config again and
     * refills the cache.
     */
    init {
        loadCache()
    }

    // The remote value is a JSON array of key names, compared in lower case
    override fun getRemoteKeys(): List<String> {
        val json = RemoteConfig.getString(AppGlobals.get())
        // A null or empty config string, or a null result from parseArray, gives an empty list, so
        // fillCache marks every key as not listed.
        return if (!json.isNullOrEmpty()) {
            JsonUtils.parseArray(json, String::class.java)
                ?.map { it.lowercase(Locale.getDefault()) }
                ?: listOf()
        } else {
            listOf()
        }
    }

    fun loadCache() {
        this.fillCache()
    }

    override fun toString(): String {

        val result = this.keys
            .joinToString {
                // Falls back to the raw key when defaults holds no display name for it.
                val name = defaults[it] ?: it

                val value = this.getValue(it)
                val status = if (value == ByteDecryptor.decode(byteArrayOf(), 62)) {
                    StringDecoder.decode(byteArrayOf(), 248)
                } else {
                    StringDecoder.decode(byteArrayOf(), 207)
                }
                "$name:$status"
            }

        return result
    }
}
