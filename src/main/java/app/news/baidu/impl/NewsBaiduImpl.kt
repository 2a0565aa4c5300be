/*
 * Supplies news feed data for NewsRepository by loading content through the ad SDK's
 * NativeCPUManager and keeping results in an in-memory cache. loadNewsList passes a fixed default
 * token to loadHotForNews, which runs on the IO dispatcher and checks RequestConfig for a
 * placement id. It then calls requestAds, which suspends until the CpuAdListener callback resumes
 * it with a result. loadHotNews returns a fixed list of token pairs chosen by type. saveHotFor and
 * loadHotFor share a companion map keyed by token value, and both act only while RequestConfig
 * reports ready.
 */
package app.news.baidu.impl

import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager

import java.lang.ref.WeakReference
import java.util.UUID

import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import app.ad.view.CpuAdLoader
import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.session.model.SessionInfo
import app.session.model.TokenPair
import app.context.AppContext
import app.storage.core.Preferences as PrefsStore
import fragment.RequestConfig
import news.config.NewsRepository

import kotlinx.coroutines.Dispatchers

/**
 * 百度新闻数据源
 */
class NewsBaiduImpl : NewsRepository {

    /**
     * Holds state shared by every caller in the process: the single instance, the default token
     * and the cache.
     */
    companion object {
        /**
         * A plain lazy block is synchronized, so the constructor runs at most once even when first
         * accessed from several threads.
         */
        private val lazyInstance = lazy {
            NewsBaiduImpl()
        }

        val instance: NewsBaiduImpl
            get() = lazyInstance.value

        // 默认令牌
        private val defaultToken = TokenPair(
            StringDecoder.decryptBytes(byteArrayOf(), 225),
            StringDecoder.decryptBytes(byteArrayOf(), 198)
        )

        // 按令牌值缓存的新闻列表
        private val sessionCache = HashMap<String, WeakReference<List<SessionInfo>>>()

        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 142)
        }

        /**
         * The property instance already compiles to a JVM getter named getInstance, so this
         * function needs another JVM name to avoid a signature clash.
         */
        @JvmName("getInstanceOf")
        fun getInstance(): NewsBaiduImpl = instance
    }

    /**
     * Runs once per instance, before any NativeCPUManager is created, because requestAds can only
     * be reached through an instance.
     */
    init {
        // 开启广告 SDK 权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * The key is not used; type 0 yields 12 pairs, type 2 yields 8, and any other type yields an
     * empty list that is still wrapped in success.
     */
    override suspend fun loadHotNews(key: String, type: Int): ApiResult<List<TokenPair>> {

        return ApiResult.success(ArrayList<TokenPair>().apply {
            when (type) {
                0 -> {
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 123), ByteDecryptor.decryptBytes(byteArrayOf(), 130)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 80), ByteDecryptor.decryptBytes(byteArrayOf(), 118)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 231), StringDecoder.decryptBytes(byteArrayOf(), 238)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 134), StringDecoder.decryptBytes(byteArrayOf(), 209)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 82), ByteDecryptor.decryptBytes(byteArrayOf(), 88)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 67), StringDecoder.decryptBytes(byteArrayOf(), 89)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 119), StringDecoder.decryptBytes(byteArrayOf(), 89)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 144), ByteDecryptor.decryptBytes(byteArrayOf(), 5)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 127), ByteDecryptor.decryptBytes(byteArrayOf(), 237)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 22), ByteDecryptor.decryptBytes(byteArrayOf(), 36)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 3), StringDecoder.decryptBytes(byteArrayOf(), 232)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 169), ByteDecryptor.decryptBytes(byteArrayOf(), 18)))
                }
                2 -> {
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 107), StringDecoder.decryptBytes(byteArrayOf(), 55)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 73), StringDecoder.decryptBytes(byteArrayOf(), 129)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 126), ByteDecryptor.decryptBytes(byteArrayOf(), 61)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 190), ByteDecryptor.decryptBytes(byteArrayOf(), 156)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 173), StringDecoder.decryptBytes(byteArrayOf(), 202)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 222), ByteDecryptor.decryptBytes(byteArrayOf(), 191)))
                    add(TokenPair(StringDecoder.decryptBytes(byteArrayOf(), 120), ByteDecryptor.decryptBytes(byteArrayOf(), 3)))
                    add(TokenPair(ByteDecryptor.decryptBytes(byteArrayOf(), 167), ByteDecryptor.decryptBytes(byteArrayOf(), 118)))
                }
            }
        })
    }

    /**
     * 加载新闻列表
     */
    override suspend fun loadHotForNews(
        key: String,
        token: TokenPair,
        adType: Int
    ): ApiResult<List<SessionInfo>> = withContext(Dispatchers.IO) {
        // Every failure below returns error code 0, and only the message tells the cases apart.
        val settingsManager = RequestConfig.getInstance()

        // 检查配置
        val config = settingsManager.peekListener()
            ?: return@withContext ApiResult.error(0, StringDecoder.decryptBytes(byteArrayOf(), 180))

        // Each check runs in order: config, then listener, then placement id, and the first one
        // missing ends the call.
        val listener = config.listener
            ?: return@withContext ApiResult.error(0, ByteDecryptor.decryptBytes(byteArrayOf(), 60))

        val placementId = listener.value

        if (placementId.isNullOrEmpty()) {
            return@withContext ApiResult.error(0, StringDecoder.decryptBytes(byteArrayOf(), 110))
        }

        // A null result from requestAds becomes a generic error rather than a null return.
        return@withContext requestAds(key, adType, placementId, token)
            ?: ApiResult.error(0, StringDecoder.decryptBytes(byteArrayOf(), 88))
    }

    /**
     * Same as loadHotForNews, but with defaultToken, so its results are cached under that token's
     * value.
     */
    override suspend fun loadNewsList(
        key: String,
        adType: Int
    ): ApiResult<List<SessionInfo>> = loadHotForNews(key, defaultToken, adType)

    /**
     * Suspends until the listener callback fires. The callback must fire exactly once, since a
     * second resume on this continuation throws IllegalStateException.
     */
    private suspend fun requestAds(
        key: String,
        type: Int,
        placementId: String,
        token: TokenPair
    ): ApiResult<List<SessionInfo>>? {
        return suspendCoroutine { continuation ->
            val manager = NativeCPUManager(
                AppContext.getContext(),
                placementId,

                CpuAdLoader.CpuAdListener(key, token) {
                    continuation.resume(it)
                }
            )

            // The builder is filled in completely before build() is handed to the manager at the
            // end.
            val requestBuilder = CPUAdRequest.Builder()
            requestBuilder.setDownloadAppConfirmPolicy(1)

            // 获取用户 ID
            var userId = PrefsStore.getString(StringDecoder.decryptBytes(byteArrayOf(), 72))
            // A new id is created only when none is stored, then saved so later requests can reuse
            // it.
            if (userId.isEmpty()) {
                // 生成用户id
                val userUUID = UUID.randomUUID().toString()
                val uuidText = userUUID.replace(StringDecoder.decryptBytes(byteArrayOf(), 109), "")

                // Keeps the first 16 characters of the UUID text after the replacement.
                userId = uuidText.substring(0, 16)
                PrefsStore.put(StringDecoder.decryptBytes(byteArrayOf(), 133), userId)
            }

            // 设置自定义 user ID
            requestBuilder.setCustomUserId(userId)

            // 从配置中读取字体大小
            val fontSize = RequestConfig.getInstance().fontSize
            // For example, 1 maps to LARGE, while 3 or -1 falls back to REGULAR.
            val cpuFontSize = when (fontSize) {
                0 -> CpuLpFontSize.REGULAR
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            requestBuilder.setLpFontSize(cpuFontSize)

            manager.setRequestParameter(requestBuilder.build())
            // A ten-second request timeout.
            manager.setRequestTimeoutMillis(10000)

            // 令牌值转为整数，解析失败时使用默认值
            val intToken = token.value.toIntOrNull()
            // A token value of "1001" sends 1001, while "abc" or an empty value sends 1022.
            manager.loadAd(type, intToken ?: 1022, true)
        }
    }

    /**
     * 缓存新闻列表
     */
    override suspend fun saveHotFor(
        key: String,
        tokenPair: TokenPair,
        caches: List<SessionInfo>?
    ): Boolean = if (RequestConfig.getInstance().isReady() && caches != null) {
        // The list is held weakly, so it can be collected once no caller keeps it. A repeated
        // token value replaces the earlier entry.
        sessionCache[tokenPair.value] = WeakReference(caches)
        true
    } else false

    /**
     * 获取缓存的新闻列表
     */
    override suspend fun loadHotFor(
        key: String,
        token: TokenPair
    ): List<SessionInfo>? = if (RequestConfig.getInstance().isReady()) {
        // Returns null when no entry exists, when the list has been collected, or when config is
        // not ready.
        sessionCache[token.value]?.get()
    } else null
}
