package news.config

import app.core.model.ApiResult
import app.session.model.SessionInfo
import app.session.model.TokenPair

interface NewsRepository {
  suspend fun fetchTokenList(key: String, limit: Int): ApiResult<List<TokenPair>>
  suspend fun fetchSessions(key: String, token: TokenPair, limit: Int): ApiResult<List<SessionInfo>>
  suspend fun fetchSessionList(key: String, limit: Int): ApiResult<List<SessionInfo>>
  suspend fun saveSessions(key: String, token: TokenPair, sessions: List<SessionInfo>): Boolean
  suspend fun loadSessions(key: String, token: TokenPair): List<SessionInfo>
}
