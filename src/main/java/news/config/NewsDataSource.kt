/*
 * Contract for suspending loads of hot session items, all or by keyword and count.
 */
package news.config

import app.core.model.ApiResult
import app.session.model.SessionInfo

interface NewsDataSource {
  suspend fun loadHot(): ApiResult<List<SessionInfo>>
  suspend fun loadHotNews(keyword: String, count: Int): ApiResult<List<SessionInfo>>
}
