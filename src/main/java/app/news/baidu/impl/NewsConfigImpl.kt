/*
 * Fetches configuration text over HTTP and caches config strings as files on disk under a
 * subdirectory of the app cache directory. The cache file name is an MD5 hash of the key. All
 * three suspend methods switch to Dispatchers.IO, and the network client is built lazily on first
 * fetch. One lazily created instance is shared through the companion object.
 */
package app.news.baidu.impl

import android.content.Context
import news.config.NewsConfigBase
import app.network.http.CacheStore
import app.network.http.HttpClientProvider
import app.context.AppContext
import app.storage.core.FileUtils2
import app.storage.core.TextFiles
import app.crypto.codec.ByteDecryptor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsConfigImpl : NewsConfigBase {

    private val store by lazy {
        HttpClientProvider.create(ByteDecryptor.decrypt(byteArrayOf(), 110), CacheStore::class.java)
    }

    /**
     * Any Exception yields an empty string, so callers cannot tell a failed fetch from an empty
     * body.
     */
    suspend fun getRemoteConfig(url: String) = withContext(Dispatchers.IO){
        try {
            store.fetch(url).await().string()
        }catch (e: Exception){
            e.printStackTrace()
            ""
        }
    }

    /**
     * A null or empty value writes nothing and yields false; otherwise the result is whatever
     * TextFiles.writeText returns.
     */
    suspend fun saveConfig(
        key: String, value: String?
    ) = withContext(Dispatchers.IO) {
        if (!value.isNullOrEmpty()) {
            TextFiles.writeText(fileFor(key).path, value)
        } else {
            false
        }
    }

    suspend fun getLocalConfig(
        key: String
    ) = withContext(Dispatchers.IO) {
        TextFiles.readText(fileFor(key).path)
    }

    /**
     * The same key always hashes to the same file name, so saveConfig and getLocalConfig use the
     * same path.
     */
    private fun fileFor(key: String): File {
        return File(cacheDir(AppContext.getContext()), FileUtils2.md5(key))
    }

    private fun cacheDir(context: Context): File {
        return File(FileUtils2.getCacheDirectory(context), ByteDecryptor.decrypt(byteArrayOf(), 133))
    }

    companion object {
        init {
            // Decodes a string when the class loads; the result is not used.
            ByteDecryptor.decrypt(byteArrayOf(), 7)
        }
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance, and instance() and getInstance() return it.
         */
        private val instanceHolder =
            lazy { NewsConfigImpl() }
        fun instance() = instanceHolder.value
        fun getInstance() = instance()
    }

}
