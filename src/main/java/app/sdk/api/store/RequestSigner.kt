/*
 * Builds signed request strings. buildCommonParams gathers app and device fields. signParams or
 * signParamsWithFlag then sort those pairs by key and MD5-hash the joined query plus the app key.
 * They append the hash as another pair and return the Base64Url form of the re-joined query. Both
 * signing methods mutate the list passed in, so signing the same list twice adds the signature
 * pair again.
 */
package app.sdk.api.store

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.DeviceInfo
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    // Orders pairs by key; null entries go last
    val PAIR_KEY_COMPARATOR = Comparator<Pair<String, String>?> { pair, other ->
        when {
            pair == null && other == null -> 0
            pair == null -> 1
            other == null -> -1
            else -> pair.first.compareTo(other.first)
        }
    }

    /**
     * Pairs with an empty key or value are dropped, so they never reach the query or the hash
     * input. Each kept pair becomes key=value, joined in list order without re-sorting.
     */
    fun buildSortedQuery(params: List<Pair<String, String>>): String {
        return params
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(StringDecoder.decode(byteArrayOf(), 180)) { "${it.first}=${it.second}" }
    }

    // Appends an MD5 signature over the sorted query and the app key, then Base64Url-encodes the query
    fun signParams(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_KEY_COMPARATOR)
        val appInfo = DeviceInfo.getAppInfo()
        // The hash input is the filtered query, a decoded separator and the app key. The app key
        // itself never appears in the returned query.
        val queryStr = buildSortedQuery(params) + StringDecoder.decode(byteArrayOf(), 64) + appInfo.getAppKey()

        val token = queryStr.encodeUtf8().md5().hex()

        // The signature pair is added after sorting, so it stays last in the list instead of
        // taking its key-ordered place.
        params.add(
            Pair(
                ByteDecryptor.decode(byteArrayOf(), 236),
                token
            )
        )

        val finalQuery = buildSortedQuery(params)
        return finalQuery.encodeUtf8().base64Url()
    }

    fun signParamsWithFlag(isEncrypted: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_KEY_COMPARATOR)
        val appInfo = DeviceInfo.getAppInfo()
        val queryStr = buildSortedQuery(params) + ByteDecryptor.decode(byteArrayOf(), 77) + appInfo.getAppKey()

        val token = queryStr.encodeUtf8().md5().hex()

        params.add(Pair(StringDecoder.decode(byteArrayOf(), 51), token))
        // This pair is added after hashing, so the flag only picks its value and never affects the
        // signature.
        params.add(
            Pair(
                StringDecoder.decode(byteArrayOf(), 46),
                if (isEncrypted) ByteDecryptor.decode(byteArrayOf(), 209) else StringDecoder.decode(byteArrayOf(), 41)
            )
        )

        val finalQuery = buildSortedQuery(params)
        return finalQuery.encodeUtf8().base64Url()
    }

    /**
     * Returns a new list on each call, which the signing methods may safely mutate.
     */
    fun buildCommonParams(): MutableList<Pair<String, String>> {
        val appInfo = DeviceInfo.getAppInfo()
        return mutableListOf(
            Pair(ByteDecryptor.decode(byteArrayOf(), 181), appInfo.getSdkVersion()),
            Pair(StringDecoder.decode(byteArrayOf(), 41), appInfo.getPackageName()),
            Pair(StringDecoder.decode(byteArrayOf(), 188), appInfo.getAppId()),
            Pair(StringDecoder.decode(byteArrayOf(), 195), appInfo.getProjectId()),
            Pair(ByteDecryptor.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 19)),
            Pair(ByteDecryptor.decode(byteArrayOf(), 25), System.currentTimeMillis().toString()),
            Pair(StringDecoder.decode(byteArrayOf(), 141), appInfo.getChannel()),
            Pair(ByteDecryptor.decode(byteArrayOf(), 147), appInfo.getDeviceId()),
            Pair(ByteDecryptor.decode(byteArrayOf(), 226), appInfo.getOaid()),
            Pair(ByteDecryptor.decode(byteArrayOf(), 211), appInfo.getLsn()),
            Pair(StringDecoder.decode(byteArrayOf(), 216), DeviceInfo.getAndroidId())
        )
    }
}
