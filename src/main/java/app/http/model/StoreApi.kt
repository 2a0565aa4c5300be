package app.http.model

import app.config.remote.RemoteConfig2
import app.config.remote.ReportEvent
import app.net.model.ApiResponse
import app.net.model.TimedTask

interface StoreApi {
    suspend fun fetchConfig() : ApiResponse<RemoteConfig2>
    suspend fun fetchRemoteConfig(): ApiResponse<RemoteConfig2>
    suspend fun saveConfig(response: ApiResponse<RemoteConfig2>): Boolean
    fun getCacheTtl(): Long
    suspend fun refreshReportEvent(): ApiResponse<ReportEvent>
    suspend fun fetchReportEvent(): ApiResponse<ReportEvent>
    suspend fun saveReportEvent(response: ApiResponse<ReportEvent>): Boolean
    suspend fun fetchTimedTasks(): ApiResponse<List<TimedTask>>
}
