package app.network

import app.game.reward.ApiResponse
import app.game.reward.ApiResponse2
import app.game.reward.StepResponse
import app.game.reward.VideoDailyResponse
import app.game.reward.WalletResponse
import app.game.reward.WithdrawResponse
import retrofit2.http.POST as o0000oO0_2
import retrofit2.http.Query as oOo0O00
import retrofit2.http.Body as ooOo0OoO
import okhttp3.RequestBody

interface CoinsApi {
    @o0000oO0_2("coins/Coinscfg/v4")
    suspend fun getCoinConfig(@ooOo0OoO body: RequestBody): ApiResponse2

    @o0000oO0_2("coins/dailyReward/v4")
    suspend fun getDailyReward(@oOo0O00("value") value: String): WithdrawResponse

    @o0000oO0_2("coins/History/v4")
    suspend fun getHistory(@ooOo0OoO body: RequestBody): WithdrawResponse

    @o0000oO0_2("coins/Deduct/v4")
    suspend fun deductCoins(@ooOo0OoO body: RequestBody): WithdrawResponse

    @o0000oO0_2("coins/Withdraw/v4")
    suspend fun withdraw(@ooOo0OoO body: RequestBody): StepResponse

    @o0000oO0_2("coins/getCon/v4")
    suspend fun getContent(@ooOo0OoO body: RequestBody): ApiResponse<String>

    @o0000oO0_2("coins/welfare/v4")
    suspend fun getWelfare(@oOo0O00("value") value: String): WalletResponse

    @o0000oO0_2("coins/getVideoW/v4")
    suspend fun getVideoReward(@ooOo0OoO body: RequestBody): VideoDailyResponse
}
