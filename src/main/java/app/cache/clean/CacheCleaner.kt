/*
 * Each clear action decodes a fixed byte array with its own numeric key into a destination string
 * and passes it to EventDispatcher, so the object holds no state and only dispatches requests.
 * clearByKey also sends the caller's key inside a parameter map.
 */
package app.cache.clean

import android.content.Context
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.proxy.core.timing.EventDispatcher
import app.storage.core.AppContext as AppContextHolder
import androidx.collection.ArrayMap

object CacheCleaner {

    private fun getContext(): Context = AppContextHolder.getAppContext()

    fun clearPictures() {
        EventDispatcher.navigate(ByteDecoder.decode(byteArrayOf(), 235))
    }

    fun clearLogs() {
        EventDispatcher.navigate(ByteDecryptor.decrypt(byteArrayOf(), 226))
    }

    fun clearTemp() {
        EventDispatcher.navigate(ByteDecryptor.decrypt(byteArrayOf(), 135))
    }

    fun clearByKey(key: String) {
        val params = ArrayMap<String, String>()
        // The map holds one entry: the decoded parameter name mapped to the caller's key.
        params.put(ByteDecoder.decode(byteArrayOf(), 29), key)
        EventDispatcher.navigateWithParams(ByteDecryptor.decrypt(byteArrayOf(), 51), params)
        params.clear()
    }

    fun clearCrashLogs() {
        EventDispatcher.navigate(ByteDecryptor.decrypt(byteArrayOf(), 204))
    }

}
