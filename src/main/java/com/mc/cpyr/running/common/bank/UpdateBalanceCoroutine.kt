/*
 * Reports a reward for the step's gold type and token, then applies the outcome on the main thread
 * and resumes the waiting step. UpdateBalanceSuspend starts it on an IO coroutine. run makes the
 * network call, and either handle or showError finishes the work by dismissing the dialog and
 * resuming the continuation with false. On success the shared AppConfig session key, gold values
 * and balance live data are updated, and AppConfig.requestInProgress is cleared on both paths.
 */
package com.mc.cpyr.running.common.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.core.common.data.remote.RefreshEvent
import app.game.reward.StepResponse as BalanceResponse
import lib.core.common.event.bus.EventDispatcher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UpdateBalanceCoroutine(
    private val scope: CoroutineScope,
    private val continuation: Continuation<Boolean>,
    private val callback: UpdateBalanceSuspend
) {

    suspend fun run() {
        try {
            val response = AppConfig.apiClient.reportReward(
                callback.goldType.value,
                callback.tokenRef.element,
                callback.amountKey,
                callback.timeKey
            )
            // The result is applied on the main thread.
            scope.launch(Dispatchers.Main) {
                handle(response)
            }
        } catch (e: Exception) {
            // The flag is cleared here, before switching threads, because showError does not reset
            // it.
            AppConfig.requestInProgress.set(false)
            scope.launch(Dispatchers.Main) {
                showError(e)
            }
        }
    }

    private fun handle(response: BalanceResponse) {
        // Only code 200 counts as success. Any other code is logged and a RefreshEvent is posted,
        // with no balance changes.
        if (response.code == 200) {
            // The token sent with the request is copied into the response before posting, so
            // observers and sessionKey get that token rather than the server's tip.
            response.tip = callback.tokenRef.element
            callback.responseData.postValue(response)
            AppConfig.apply {
                this.sessionKey = response.tip
                this.setGoldValue(callback.goldType, response.amount)
                // A missing or non-numeric amountDay is stored as 0; for example, "12a" becomes 0.
                this.setGoldValue(GoldType.AMOUNT_DAY, response.amountDay?.toIntOrNull() ?: 0)
                this.balanceData.postValue(response.amount)
                this.getTracker().log(StringDecoder.decode(byteArrayOf(), 76))
            }
        } else {
            AppConfig.getTracker().log(
                StringDecoder.decode(byteArrayOf(), 2) + response.message +
                    StringDecoder.decode(byteArrayOf(), 131) + response.res + "]"
            )
            EventDispatcher.post(RefreshEvent)
        }

        // This runs after either branch. The result reaches callers through responseData and
        // balanceData, not through the resumed value, which is always false.
        callback.dialog.dismissAllowingStateLoss()
        AppConfig.requestInProgress.set(false)
        continuation.resume(false)
    }

    private fun showError(e: Exception) {
        AppConfig.getTracker().log(TextDecoder.decode(byteArrayOf(), 180) + e.message)
        EventDispatcher.post(RefreshEvent)
        callback.dialog.dismissAllowingStateLoss()
        continuation.resume(false)
    }
}
