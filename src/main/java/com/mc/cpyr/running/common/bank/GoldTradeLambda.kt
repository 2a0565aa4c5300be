/*
 * Reports a gold reward through the shared API client and, on a 200 response, applies the returned
 * values to global app config. The request suspends in the caller's coroutine, and only the result
 * handling is launched on the main dispatcher of the given scope. A non-200 response, a success
 * and a thrown request all clear requestInProgress.
 */
package com.mc.cpyr.running.common.bank

import app.crypto.codec.ByteDecryptor as StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.game.reward.StepResponse
import androidx.lifecycle.MutableLiveData

// Sends the gold exchange request, then applies the result on the main thread.
suspend inline fun GoldTradeLambda(
    scope: CoroutineScope,
    type: GoldType,
    source: String,
    logType: String,
    exchange: String,
    signal: MutableLiveData<StepResponse>
) {
    try {
        val api = AppConfig.apiClient
        // Suspends until the response arrives, so the launch below always sees a complete
        // response.
        val response = api.reportReward(type.value, source, logType, exchange)
        
        scope.launch(Dispatchers.Main) {
            if (response.code == 200) {
                signal.postValue(response)
                val config = AppConfig
                // retryCount takes the response amount, and that same value is then posted as the
                // balance.
                config.retryCount = response.amount
                config.setGoldValue(type, response.num)
                AppConfig.balanceData.postValue(config.retryCount)
            } else {
                // A non-200 response changes no state; it only logs the res and message fields.
                AppConfig.getTracker().log("${StringDecoder.decode(ByteArray(0) , 159)}${response.res}${StringDecoder.decode( ByteArray(0), 136)}${response.message}]")
            }
            // The request is finished either way.
            AppConfig.requestInProgress.set(false)
        }
    } catch (e: Exception) {
        // Reached only when the request throws, before any main-thread block is launched.
        AppConfig.requestInProgress.set(false)
        e.printStackTrace()
    }
}
