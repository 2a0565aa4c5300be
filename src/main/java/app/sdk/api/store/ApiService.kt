/*
 * Declares three Retrofit GET endpoints, each taking a single "value" query parameter and
 * returning a Deferred ApiResponse that wraps config, status or a task list.
 */
package app.sdk.api.store

import app.config.remote.RemoteConfig2
import app.config.remote.AdInstance as ReportEvent
import app.net.model.ApiResponse
import app.net.model.TimedTask
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("appCfg/v32")
    fun fetchAppConfig(
        @Query("value") value: String
    ): Deferred<ApiResponse<RemoteConfig2>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under the base
     * URL's path.
     */
    @GET("/atActive/V1")
    fun fetchActiveStatus(
        @Query("value") value: String
    ): Deferred<ApiResponse<ReportEvent>>

    @GET("getAppVersions/V1")
    fun fetchAppVersions(
        @Query("value") value: String
    ): Deferred<ApiResponse<List<TimedTask>>>
}
