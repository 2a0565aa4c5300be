/*
 * Persists Stamped objects as Gson JSON under string keys and reads them back, renewing any
 * timestamp that DateUtil reports as not today. saveObject refreshes a stale stamp before
 * serializing, so the stored JSON carries the renewed time. loadObject parses first and refreshes
 * afterwards, so the returned object is renewed but the stored copy is not. Its Single fails with
 * NoSuchElementException whenever nothing usable can be read.
 */
package app.cache.json

import app.common.log.LogConfig
import app.common.store.AdCallback
import app.common.store.Entity
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.lottie.overlay.DateUtil
import app.ui.fragment.AppHolder
import com.google.gson.Gson
import java.lang.reflect.Type
import io.reactivex.rxjava3.core.Single

object JsonStore {

    val logger
        get() = LogConfig.getInstance(ByteDecryptor.decode(byteArrayOf(), 42))
    /**
     * Gson is fetched from AppHolder on every access, so serialization follows that shared
     * instance's settings.
     */
    val gson: Gson
        get() = AppHolder.getInstance().gson

    /**
     * Writes nothing and returns null when data is not Stamped, including null data.
     */
    fun saveObject(key: String, data: Any?): Single<Entity>? {
        if (data is Stamped) {
            if (DateUtil.isNotToday(data.timestampMillis)) {
                logger.d("${StringDecoder.decode(byteArrayOf(), 78)}${data.javaClass.simpleName}${ByteDecryptor.decode(byteArrayOf(), 19)}")
                logger.d("${ByteDecryptor.decode(byteArrayOf(), 115)}${data.timestampMillis}${ByteDecryptor.decode(byteArrayOf(), 87)}${System.currentTimeMillis()}${StringDecoder.decode(byteArrayOf(), 116)}")
                data.refresh()
            }
            val json = gson.toJson(data)
            return AdCallback.createStore().put(key, json)
        }
        return null
    }

    fun <T : Stamped> loadObject(key: String, clazz: Type): Single<T> =
        AdCallback.createStore().read(key).map { json ->
            var obj: T? = null
            try {
                if (json.isNullOrEmpty()) throw NoSuchElementException(key).apply {
                    logger.e("${StringDecoder.decode(byteArrayOf(), 182)}${key}${StringDecoder.decode(byteArrayOf(), 50)}")
                }
                obj = gson.fromJson<T>(json, clazz)
                if (DateUtil.isNotToday(obj?.timestampMillis) && obj != null) {
                    obj.refresh()
                }

                logger.d("${StringDecoder.decode(byteArrayOf(), 126)}${obj?.javaClass?.simpleName ?: StringDecoder.decode(byteArrayOf(), 225)}${StringDecoder.decode(byteArrayOf(), 122)}${obj?.timestampMillis}")
                logger.i("${ByteDecryptor.decode(byteArrayOf(), 5)}${obj?.toString()}")
            } catch (e: Exception) {
                logger.e("${ByteDecryptor.decode(byteArrayOf(), 56)}${e.message}")

            }
            // Empty JSON and parse errors are logged and swallowed in the try, leaving obj null,
            // so the Single errors with NoSuchElementException for key.
            obj ?: throw NoSuchElementException(key)
        }

}
