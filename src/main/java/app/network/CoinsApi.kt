/*
 * Declares the coin endpoints as suspending Retrofit POST calls; each path resolves against the
 * base URL set in ApiClient, and Gson parses each reply into the declared response type.
 */
package app.network

import app.game.reward.ApiResponse
import app.game.reward.ApiResponse2
import app.game.reward.StepResponse
import app.game.reward.VideoDailyResponse
import app.game.reward.WalletResponse
import app.game.reward.WithdrawResponse
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import okhttp3.RequestBody

interface CoinsApi {
    @POST("coins/Coinscfg/v4")
    suspend fun getCoinConfig(@Body body: RequestBody): ApiResponse2

    /**
     * Sends its argument as a value query parameter with no request body; getWelfare works the
     * same way.
     */
    @POST("coins/dailyReward/v4")
    suspend fun getDailyReward(@Query("value") value: String): WithdrawResponse

    @POST("coins/History/v4")
    suspend fun getHistory(@Body body: RequestBody): WithdrawResponse

    @POST("coins/Deduct/v4")
    suspend fun deductCoins(@Body body: RequestBody): WithdrawResponse

    @POST("coins/Withdraw/v4")
    suspend fun withdraw(@Body body: RequestBody): StepResponse

    /**
     * The reply type is generic here, parsed with String as its payload type.
     */
    @POST("coins/getCon/v4")
    suspend fun getContent(@Body body: RequestBody): ApiResponse<String>

    @POST("coins/welfare/v4")
    suspend fun getWelfare(@Query("value") value: String): WalletResponse

    @POST("coins/getVideoW/v4")
    suspend fun getVideoReward(@Body body: RequestBody): VideoDailyResponse
}
