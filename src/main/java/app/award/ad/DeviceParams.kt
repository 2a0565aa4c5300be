/*
 * Reads device identifiers and media volume, and turns key/value pairs into a signed, encoded
 * request body. signParams drives the flow: it sorts the pairs by key, joins them through
 * joinParams with filtering on, appends a decoded separator and DeviceInfo.appKey, and takes the
 * uppercase MD5 hex of the result. It then adds that digest as a new pair, serializes the list
 * through buildQueryString and returns the Base64Url form. The list passed to signParams is
 * changed in place, since it is both sorted and extended.
 */
package app.award.ad

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import app.proxy.core.timing.DeviceInfo
import app.ui.attr.map.JsonUtil
import app.storage.core.AppContext as AppContextHolder
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import java.util.Locale

// 设备信息采集与请求参数的拼接、签名与编码。
object DeviceParams {
    object PairFormatter : (Pair<String, String>) -> CharSequence {
        override fun invoke(pair: Pair<String, String>) = "${pair.first}=${pair.second}"
    }
    /**
     * Null pairs sort after all non-null ones, and keys compare with String.compareTo, so the
     * order is case-sensitive: "Z" comes before "a".
     */
    object PairKeyComparator : Comparator<Pair<String, String>?> {
        override fun compare(o1: Pair<String, String>?, o2: Pair<String, String>?): Int {
            // 允许在 A/B 侧出现 null；避免因为 potential null 造成 NPE。
            if (o1 == null && o2 == null) return 0
            if (o1 == null) return 1 // 把 null 排在后面
            if (o2 == null) return -1

            // o1/o2 在这里一定非空，按 first 比较
            return o1.first.compareTo(o2.first)
        }
    }

    /**
     * 解析 JSON 或其他结构到键值对列表
     */
    fun parseJsonPairs(response: Any): List<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        // When toJson2 returns null the result is an empty list; nested values become their JSON
        // text through toString.
        val json = JsonUtil.toJson2(response)
        if (json != null) {
            val jsonObj = JSONObject(json)
            for (key in jsonObj.keys()) {
                result.add(key to jsonObj.get(key).toString())
            }
        }
        return result
    }

    /**
     * 获取 Android ID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        // The setting key is decoded at runtime, and the id is logged before it is returned
        // unchanged.
        val id = Settings.Secure.getString(
            AppContextHolder.context.contentResolver,
            StringDecoder.decode(byteArrayOf(), 185)
        )
        Log.i(ByteDecryptor.decryptBytes(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 37) + id)
        return id
    }
    /**
     * 获取当前设备型号
     */
    fun getModel(): String = Build.MODEL
    /**
     * 获取设备品牌
     */
    fun getBrand(): String = Build.BRAND
    /**
     * 获取媒体音量（STREAM_MUSIC）
     */
    fun getMusicVolume(): Int {
        // When the service is unavailable, the volume falls back to 0.
        val audioManager =
            AppContextHolder.context.getSystemService(ByteDecryptor.decryptBytes(byteArrayOf(), 74)) as android.media.AudioManager?
        return audioManager?.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) ?: 0
    }

    /**
     * 构造查询字符串
     */
    fun buildQueryString(postDataMap: List<Pair<String, String>>): String {
        // Pairs with empty values are dropped, and a later duplicate key overwrites an earlier
        // one: [("a","1"),("a","2")] gives a=2. mutableMapOf keeps insertion order, so keys
        // serialize in the order they first appear.
        val jsonObject = mutableMapOf<String, String>()
        postDataMap.forEach {
            if (it.second.isNotEmpty()) {
                jsonObject[it.first] = it.second
            }
        }
        return RouteNavigator.serialize(jsonObject)
    }
    /**
     * 拼接参数，可选过滤空值与指定键
     */
    fun joinParams(list: List<Pair<String, String>>, filtered: Boolean): String {
        return list
            .filter { !filtered || (it.second.isNotEmpty() && it.first != StringDecoder.decode(byteArrayOf(), 152)) }
            .joinToString(ByteDecryptor.decryptBytes(byteArrayOf(), 220), transform = PairFormatter)
    }
    /**
     * 签名参数，返回 Base64Url
     */
    fun signParams(params: MutableList<Pair<String, String>>): String {
        // Sorting before joining makes the signature base independent of the caller's order; the
        // sort is stable, so pairs sharing a key keep their relative order.
        params.sortWith(PairKeyComparator)
        val signBase = joinParams(params, true)
        val signStr = signBase +
                ByteDecryptor.decryptBytes(byteArrayOf(), 253) +
                DeviceInfo.appKey
        if (LogConfig.isEnabled(1)) {
            // 日志只输出不含密钥的部分
            Logger.create(ByteDecryptor.decryptBytes(byteArrayOf(), 251) + DeviceParams::class.java.simpleName)
                .log(ByteDecryptor.decryptBytes(byteArrayOf(), 134) + signBase)
        }
        val sign = signStr.encodeUtf8().md5().hex().uppercase(Locale.getDefault())
        // The digest pair is appended after hashing, so it never enters its own signature base,
        // and it ends up last in the list.
        params.add(StringDecoder.decode(byteArrayOf(), 161) to (sign))
        val postData = buildQueryString(params)
        if (LogConfig.isEnabled(1)) {
            Logger.create(StringDecoder.decode(byteArrayOf(), 10) + DeviceParams::class.java.simpleName)
                .log(ByteDecryptor.decryptBytes(byteArrayOf(), 12) + postData)
        }
        return (postData?.encodeUtf8()?.base64Url() ?: "")
    }
}
