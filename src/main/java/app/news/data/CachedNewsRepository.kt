package app.news.data

import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.session.model.SessionInfo
import app.session.model.TokenPair
import fragment.RequestConfig

/**
 * Repository for cached news: checks the cache first, then falls back to the network.
 */
class CachedNewsRepository {

    companion object {
        init {
            ByteDecryptor.decode(byteArrayOf(), 70)
        }
    }

    /**
     * Get news list — check cache first, then network.
     *
     * <p>The cached list is used only when the cached tab key matches the current
     * channel and the token matches the cached tab id; it is cleared once used.</p>
     *
     * @param channelId channel identifier
     * @param token optional pagination token
     * @param size page size
     * @return ApiResult with session list
     */
    suspend fun getCachedNews(
        channelId: String,
        token: TokenPair?,
        size: Int
    ): ApiResult<List<SessionInfo>> {
        // Check if cache can satisfy this request
        val currentTabKey = NewsCacheManager.getInstance().currentTabKey
        if (currentTabKey == NewsLoadManager.getInstance().currentChannelName) {
            val currentTabId = token?.value
            if (currentTabId == NewsCacheManager.getInstance().tabId) {
                val cached = NewsCacheManager.getInstance().cachedNewsOrNull
                if (cached != null && !cached.isEmpty()) {
                    NewsCacheManager.getInstance().clear()
                    return ApiResult.success(cached)
                }
            }
        }

        // Cache miss — fetch from network
        return NewsLoadManager.getInstance().loadNews(channelId, token, size)
    }

    /**
     * Check cache before loading a news page.
     *
     * @param channelId channel identifier
     * @param index pagination index
     * @return ApiResult with cached or fresh news tabs
     */
    suspend fun getCachedNewsPage(
        channelId: String,
        index: Int
    ): ApiResult<List<TokenPair>> {
        // Check if cache can satisfy this request
        val currentKey = NewsCacheManager.getInstance().currentTabKey
        if (currentKey == NewsLoadManager.getInstance().currentChannelName) {
            if (index == RequestConfig.getInstance().maxRetries) {
                val cachedTabs = NewsCacheManager.getInstance().cachedTabs
                if (cachedTabs != null && !cachedTabs.isEmpty()) {
                    return ApiResult.success(cachedTabs)
                }
            }
        }

        // Cache miss — fetch from network via NewsLoadManager
        return NewsLoadManager.getInstance().loadNewsPage(channelId, index)
    }

    /**
     * Get news list through load manager.
     *
     * @param channelName channel identifier
     * @param pageInfo optional pagination info
     * @return list of session items
     */
    suspend fun getNewsListSync(
        channelName: String,
        pageInfo: TokenPair?
    ): List<SessionInfo>? {
        return NewsLoadManager.getInstance().loadNewsFor(channelName, pageInfo)
    }
}
