/*
 * Keeps one shared in-memory copy of a channel's tab list and first news page, plus a stored
 * timestamp of the last successful refresh. cache() starts refreshCache on NetworkScope and passes
 * the result to an optional callback. refreshCache does nothing when the current channel equals
 * currentTabKey and less than the configured interval has passed since cacheTime. Otherwise it
 * loads tabs through cacheTab and then news for the first tab through cacheNews. Only a non-empty
 * news list updates currentTabKey and the saved time.
 */
package app.news.cache

import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import app.network.http.NetworkScope
import app.session.model.SessionInfo
import app.session.model.TokenPair
import app.storage.core.Preferences as PrefsStore
import fragment.DefaultName
import fragment.RequestConfig
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 预加载缓存管理器
 */
class NewsCacheManager {

    /**
     * First news page for the channel in currentTabKey; set only by cacheNews with a non-empty
     * list and reset by clear().
     */
    private var cachedNews: MutableList<SessionInfo>? = null

    var tabId: String? = null
        private set

    var cachedTabs: MutableList<TokenPair>? = null
        private set
    /**
     * Empty until a refresh ends with news, so the reuse checks in cacheTab and cacheNews fail at
     * first and both go to the network.
     */
    var currentTabKey = ""
        private set
    /**
     * True while refreshCache runs; cache() returns early while it is set.
     */
    private val loading = AtomicBoolean()

    companion object {
        private val lazyInstance by lazy { NewsCacheManager() }
        fun getInstance() = lazyInstance;

        // 类加载时解码的字符串，结果未使用
        init {
            ByteDecryptor.decode(byteArrayOf(), 29)
            ByteDecryptor.decode(byteArrayOf(), 100)
        }
    }

    /**
     * Epoch millis of the last successful refresh, read from preferences on every access.
     */
    val cacheTime: Long
        get() = PrefsStore.getLong(ByteDecryptor.decode(byteArrayOf(), 27))

    /**
     * When a refresh is already running, this only logs and never calls the callback.
     */
    fun cache(key: String, callback: Consumer<Boolean>? = null) {
        if (loading.get()) {
            LogWrapper.log(
                DefaultName,
                StringDecoder.decode(byteArrayOf(), 115),
                ByteDecryptor.decode(byteArrayOf(), 205)
            )
            return
        }
        NetworkScope.launch {
            val result: Boolean = refreshCache(key)

            callback?.accept(result);
        }

    }

    // 缓存新闻
    suspend fun refreshCache(
        key: String,
    ): Boolean {
        LogWrapper.log(DefaultName, ByteDecryptor.decode(byteArrayOf(), 144), ByteDecryptor.decode(byteArrayOf(), 108))
        loading.set(true)
        val channelKey: String =
            NewsLoadManager.getInstance().currentChannelName;
        // Elapsed millis since the last save, e.g. saved at 1000 and now 61000 gives 60000.
        val currentTimeMillis: Long = Date().time - cacheTime;
        val cacheIntervalMillis: Long = RequestConfig.getInstance().timeoutMillis;


        var result: Boolean = false;
        // Both conditions must hold to skip: with an interval of 300000 and 60000 elapsed on the
        // same channel, nothing loads and the result is false.
        if (channelKey == currentTabKey && currentTimeMillis < cacheIntervalMillis) {
            LogWrapper.logSkip(
                DefaultName,
                StringDecoder.decode(byteArrayOf(), 253),
                StringDecoder.decode(byteArrayOf(), 159) + currentTimeMillis + StringDecoder.decode(byteArrayOf(), 213) + cacheIntervalMillis + ByteDecryptor.decode(byteArrayOf(), 10)
            )
        } else {
            val newsTabs: MutableList<TokenPair>? =
                cacheTab(key, channelKey)
            if (newsTabs.isNullOrEmpty()) {
                LogWrapper.logSkip(DefaultName, StringDecoder.decode(byteArrayOf(), 184), StringDecoder.decode(byteArrayOf(), 52))
            } else {
                // Only the first tab's news is fetched.
                val newsCaches: MutableList<SessionInfo>? =
                    cacheNews(key, channelKey, newsTabs[0])

                // Tabs without news leave currentTabKey and the time unchanged, so the next call
                // retries.
                if (!newsCaches.isNullOrEmpty()) {
                    currentTabKey = channelKey
                    saveCacheTime(Date().time)
                    result = true
                }
            }
        }

        // Reset on every normal return path so later cache() calls are accepted.
        loading.set(false)


        LogWrapper.log(DefaultName, ByteDecryptor.decode(byteArrayOf(), 141), ByteDecryptor.decode(byteArrayOf(), 243) + result)
        return result
    }


    fun clear() {
        LogWrapper.log(DefaultName, StringDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 27))
        // cachedTabs and currentTabKey survive this reset.
        tabId = null
        cachedNews = null
    }


    val cachedNewsOrNull: MutableList<SessionInfo>?
        get() = cachedNews


    fun saveCacheTime(timestamp: Long) {
        PrefsStore.put(StringDecoder.decode(byteArrayOf(), 214), timestamp)
    }


    suspend fun cacheNews(
        packageName: String,
        channelKey: String,
        tab: TokenPair?,
    ): MutableList<SessionInfo>? {

        var result: MutableList<SessionInfo>? = null;
        // The cached list is reused only for the same channel; otherwise page 1 of the given tab
        // is requested.
        if (channelKey == currentTabKey) {
            result = cachedNews
        }
        if (result != null) {
            return result
        }

        val responseWrapper =
            NewsLoadManager.getInstance().loadNews(packageName, tab, 1);

        result = responseWrapper.data?.toMutableList();

        // A null or empty response keeps the earlier cachedNews and tabId.
        if (!result.isNullOrEmpty()) {
            tabId = tab?.value
            cachedNews = result
        }

        return result
    }

    suspend fun cacheTab(packageName: String, channelKey: String): MutableList<TokenPair>? {
        var result: MutableList<TokenPair>? = null;
        if (channelKey == currentTabKey) {
            result = cachedTabs
        }

        if (result != null) {
            return result
        }

        // maxRetries from RequestConfig is passed as the second argument.
        val responseWrapper = NewsLoadManager.getInstance()
            .loadNewsPage(packageName, RequestConfig.getInstance().maxRetries);
        result = responseWrapper.data?.toMutableList()
        // 将非空的频道列表添加到缓存
        if (!result.isNullOrEmpty()) {
            cachedTabs = result
        }

        return result
    }


}
