package app.sdk.api.store

import app.config.remote.RemoteConfig2
import app.config.remote.ReportEvent
import app.net.model.ApiResponse
import app.net.model.TimedTask
import o0000oO0.ooOo0OoO.ooOO0o0
import oO0OOO0o.o00o00o0.O00O0000_2
import oO0OOO0o.o00o00o0.oOo0O00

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
