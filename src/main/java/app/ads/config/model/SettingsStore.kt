/*
 * Base for brand-gated settings. A subclass fills cache, and the device counts as supported when
 * its brand's cached value equals one decoded marker string.
 */
package app.ads.config.model

import android.os.Build
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.Locale

/**
 * 按机型开关的配置基类：[keys] 为本机品牌，[cache] 存放 [BaseModuleKey.fillCache] 为每个 key 记下的取值。
 */
abstract class SettingsStore {

    /**
     * Holds the device brand, lowercased with the default locale; a brand "ABC" gives the key
     * "abc".
     */
    val keys: List<String> = listOf(Build.BRAND.lowercase(Locale.getDefault()))

    val defaults: Map<String, String> = mapOf()

    /**
     * Starts empty, so getValue returns null for every key until something is put in.
     */
    val cache = mutableMapOf<String, String>()

    fun getValue(key: String): String? = cache[key]

    /** 本机品牌在远程列表中时为 true（取值与 [BaseModuleKey.fillCache] 记下的命中值相同） */
    fun isSupported(): Boolean = keys.any { getValue(it) == StringDecoder.decode(byteArrayOf(), 172) }
}
