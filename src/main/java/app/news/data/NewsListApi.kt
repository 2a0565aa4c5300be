package app.news.data

import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.news.cache.NewsRepository
import app.session.model.SessionInfo

/**
 * 新闻列表 API
 */
class NewsListApi {
    companion object {
        init {
            ByteDecryptor.decode(byteArrayOf(), 92)
        }
    }

    /**
     * 获取分类新闻列表
     * @param category 分类名称
     * @param page 页码
     * @return 新闻列表结果
     */
    suspend fun fetchNewsPage(
        category: String, page: Int
    ): ApiResult<List<SessionInfo>> {
        return NewsRepository.getInstance().fetchNewsPage(category, page)
    }

}
