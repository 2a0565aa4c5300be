/*
 * Contract for loading hot tokens and session lists by key, and for saving and reading a session
 * list per key and token.
 */
package news.config

import app.core.model.ApiResult
import app.session.model.SessionInfo
import app.session.model.TokenPair

interface NewsRepository {
  suspend fun loadHotNews(key: String, limit: Int): ApiResult<List<TokenPair>>
  suspend fun loadHotForNews(key: String, token: TokenPair, limit: Int): ApiResult<List<SessionInfo>>
  suspend fun loadNewsList(key: String, limit: Int): ApiResult<List<SessionInfo>>
  /**
   * Unlike the loaders, these two skip ApiResult and return a plain Boolean or a nullable list.
   */
  suspend fun saveHotFor(key: String, token: TokenPair, item: List<SessionInfo>?): Boolean
  suspend fun loadHotFor(key: String, token: TokenPair): List<SessionInfo>?
}
