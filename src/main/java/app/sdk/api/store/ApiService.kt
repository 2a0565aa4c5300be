package app.sdk.api.store

import app.config.remote.RemoteConfig2
import app.config.remote.AdInstance as ReportEvent
import app.net.model.ApiResponse
import app.net.model.TimedTask
import kotlinx.coroutines.Deferred as ooOO0o0
import retrofit2.http.GET as O00O0000_2
import retrofit2.http.Query as oOo0O00

interface ApiService {

    @O00O0000_2("appCfg/v32")
    fun fetchAppConfig(
        @oOo0O00("value") value: String
    ): ooOO0o0<ApiResponse<RemoteConfig2>>

    @O00O0000_2("/atActive/V1")
    fun fetchActiveStatus(
        @oOo0O00("value") value: String
    ): ooOO0o0<ApiResponse<ReportEvent>>

    @O00O0000_2("getAppVersions/V1")
    fun fetchAppVersions(
        @oOo0O00("value") value: String
    ): ooOO0o0<ApiResponse<List<TimedTask>>>
}
