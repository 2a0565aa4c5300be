/*
 * Holds string settings in an in-memory map behind a lazy singleton and answers prefix lookups
 * from it. On a hit, parsePairs stores the filter's pairs in KeyValueStore before the value
 * reaches the callback; a miss or an empty value yields an empty string.
 */
package app.settings

import app.common.log.LogConfig.Logger
import app.base.core.main.storage.kv.KeyValueStore
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class SettingsManager {
    companion object {
        /**
         * Creates a new Logger on every access instead of caching one.
         */
        private val logger
            get() = Logger.create(StringDecoder.decode(byteArrayOf(), 35))

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SettingsManager()
        }
    }

    // 用于存储键值对的 HashMap
    private val values = HashMap<String, String>()

    // 保存某个键值对
    @Synchronized
    fun saveValue(key: String, value: String): SettingsManager {
        values.put(key, value)
        logger.info(ByteDecryptor.decode(byteArrayOf(), 41) + values)
        return instance
    }

    // 查找作为 keyPrefix 前缀的已保存键；找到非空值时先解析 rawDataFilter 再回调该值，否则回调空字符串
    fun findByKeyPrefix(
        keyPrefix: String,
        rawDataFilter: String?,
        callback: (String) -> Unit
    ) {
        for (key in values.keys) {
            // The saved key must be a prefix of the requested string, so saved "user" matches
            // request "user_42"; with several matching keys, HashMap order decides which one wins.
            if (keyPrefix.startsWith(key)) {
                val value = values[key] ?: ""
                if (value.isNotEmpty()) {
                    parsePairs(rawDataFilter)
                    logger.info(
                        keyPrefix + ByteDecryptor.decode(byteArrayOf(), 154) + value
                    )
                    callback.invoke(value)
                    return
                } else {
                    // An empty stored value ends the search and falls through to the warning and
                    // the empty callback.
                    break
                }
            }
        }
        logger.warn(
            keyPrefix + ByteDecryptor.decode(byteArrayOf(), 149)
        )
        callback.invoke("")
    }

    // 将原始数据拆分为键值对并保存到 KeyValueStore 中
    fun parsePairs(rawData: String?) {
        if (rawData != null && rawData.isNotEmpty()) {
            val pairs = rawData.split(ByteDecryptor.decode(byteArrayOf(), 153))
            for (pair in pairs) {
                val parsedPair = pair.split(ByteDecryptor.decode(byteArrayOf(), 236))
                // Only pieces that split into exactly two parts are stored; a piece with no inner
                // separator, or with two of them, is just logged.
                if (parsedPair.size == 2) {
                    KeyValueStore.putString(parsedPair[0], parsedPair[1])
                    logger.info(StringDecoder.decode(byteArrayOf(), 226) + parsedPair)
                } else {
                    logger.info(ByteDecryptor.decode(byteArrayOf(), 80) + parsedPair + "]")
                }
            }
        }
    }
}
