/*
 * Declares suspend calls that fetch, fetch in detail and save two remote configuration payloads,
 * plus one that lists app versions, each wrapped in ApiResponse.
 */
package app.http.model

import app.config.remote.RemoteConfig2
import app.config.remote.AdInstance as ReportEvent
import app.net.model.ApiResponse
import app.net.model.TimedTask

interface StoreApi {
    /**
     * The plain getters may return null, while the detail getters always return a response.
     */
    suspend fun getConfig() : ApiResponse<RemoteConfig2>?
    suspend fun getConfigDetail(): ApiResponse<RemoteConfig2>
    suspend fun saveConfig(response: ApiResponse<RemoteConfig2>): Boolean
    val cacheExpiry: Long
    suspend fun getAutoConfig(): ApiResponse<ReportEvent>?
    suspend fun getAutoConfigDetail(): ApiResponse<ReportEvent>
    suspend fun saveAutoConfig(response: ApiResponse<ReportEvent>): Boolean
    suspend fun getAppVersions(): ApiResponse<List<TimedTask>>
}
