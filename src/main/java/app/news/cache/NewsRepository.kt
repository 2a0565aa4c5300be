/*
 * Lazily created singleton that fetches hot news pages or the hot list from one HotBaiduImpl.
 */
package app.news.cache

import app.news.baidu.impl.HotBaiduImpl

class NewsRepository private constructor() {
    /**
     * Built on first use and reused by both fetch methods.
     */
    val newsService by lazy { HotBaiduImpl() }
    suspend fun fetchNewsPage(category: String, page: Int) = newsService.loadHotNews(category, page)

    suspend fun fetchNews() = newsService.loadHot()

    companion object {
        val instance: NewsRepository by lazy { NewsRepository() }

        @JvmName("getInstanceOf")
        fun getInstance(): NewsRepository = instance
    }
}
