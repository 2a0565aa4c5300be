/*
 * Sends one gold-collection request. receiveGold fills RewardReportParams with the four strings
 * and their sign, then adds the common parameters. It serialises the params as JSON,
 * Base64url-encodes that text and posts it to coins/receiveGold/v4, returning the decoded reply.
 */
package com.mc.cpyr.running.common.reward.api

import ads.reporting.params.RewardReportParams
import app.network.ApiClient as RetrofitClient
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import network.api.request.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.encodeUtf8
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Collects the gold a reward round earned (news reading, video watching): the request is signed
 * and sent like the other coin reports; the answer holds the gold earned and the new total.
 */
class RewardApi {

    interface Service {
        @POST("coins/receiveGold/v4")
        suspend fun receiveGold(@Body body: RequestBody): ReceiveGoldResponse
    }

    class ReceiveGoldResponse {
        @SerializedName("code")
        val code = 0

        @SerializedName("message")
        val message = ""

        @SerializedName("data")
        val data: String? = null

        @SerializedName("gold")
        val gold = 0

        @SerializedName("totalGold")
        val totalGold = 0
    }

    suspend fun receiveGold(type: String, coins: String, double: String, timestamp: String): ReceiveGoldResponse {
        val client = ApiClient()
        val params = RewardReportParams().apply {
            this.type = type
            this.coins = coins
            this.isDouble = double
            this.timestamp = timestamp
            // The sign is computed from these four arguments alone, before the common parameters
            // are added.
            this.sign = client.rewardSign(type, coins, double, timestamp)
        }
        client.addCommonParams(params)
        // The body sent is the Base64url text of the JSON, not the JSON itself, even though it is
        // labelled application/json.
        val body = Gson().toJson(params).encodeUtf8().base64Url()
            .toRequestBody("application/json".toMediaTypeOrNull())
        // The suspend call throws on network or HTTP errors; the reply's code field is not checked
        // here.
        return RetrofitClient.instance.retrofit.create(Service::class.java).receiveGold(body)
    }
}
