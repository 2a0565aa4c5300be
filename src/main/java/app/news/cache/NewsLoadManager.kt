/*
 * Loads news through one of two repository implementations, chosen by the channel name of the
 * current request configuration each time newsService is read. The load methods pass their work to
 * that service, and loadNews also saves first-page results back to it. A single lazily created
 * instance is shared by all callers.
 */
package app.news.cache

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecryptor
import news.config.NewsRepository as NewsApi
import app.news.baidu.impl.News360Repository
import app.news.baidu.impl.NewsBaiduImpl
import app.image.log.LogWrapper
import fragment.RequestConfig
import app.session.model.TokenPair

class NewsLoadManager private constructor() {
    /**
     * A getter, not a stored value: each access re-reads the channel, so the implementation can
     * change after the configuration changes.
     */
    val newsService: NewsApi
        get() =
            // 动态选择服务实现
            if (currentChannelName == StringDecryptor.decrypt(byteArrayOf(), 71)) {
                News360Repository.getInstance()
            } else {
                NewsBaiduImpl.getInstance()
            }

    suspend fun loadNewsPage(category: String, page: Int) = newsService.loadHotNews(category, page)

    /**
     * A null token is replaced by a fixed default pair before delegating, so the service always
     * gets a non-null TokenPair.
     */
    suspend fun loadNewsFor(category: String, token: TokenPair?) = newsService.loadHotFor(category, token
        ?: TokenPair(ByteDecryptor.decrypt(byteArrayOf(), 143), ByteDecryptor.decrypt(byteArrayOf(), 177)))

    /**
     * A non-null token selects loadHotForNews, otherwise loadNewsList; also returns the loaded
     * result unchanged after the save.
     */
    suspend fun loadNews(category: String, token: TokenPair?, page: Int) =
        (token ?. let { newsService.loadHotForNews(category, it, page) } ?:  newsService.loadNewsList(category, page))
            .also {
                val token = token ?: TokenPair(StringDecryptor.decrypt(byteArrayOf(), 162),
                    ByteDecryptor.decrypt(byteArrayOf(), 207))
                // 第一页结果写入缓存
                if (page == 1) {
                    val saved = newsService.saveHotFor(category, token, item = it.data)
                    LogWrapper.logDebug(StringDecryptor.decrypt(byteArrayOf(), 121),
                        ByteDecryptor.decrypt(byteArrayOf(), 237) + saved)
                }
            }

    /**
     * Returns one fixed value when no listener is present, and another when the listener's appId
     * is null.
     */
    val currentChannelName : String
        get() {
            val config = RequestConfig.getInstance().peekListener()
                ?: return ByteDecryptor.decrypt(byteArrayOf(), 189)
            return config.appId ?: StringDecryptor.decrypt(byteArrayOf(), 55)
        }

    companion object {
        val instance: NewsLoadManager by lazy { NewsLoadManager() }

        @JvmName("getInstanceOf")
        fun getInstance(): NewsLoadManager = instance
    }
}
