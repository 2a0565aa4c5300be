/*
 * Runs a withdraw request when invoked with -1 and applies the result to AppConfig and the UI. The
 * network call runs on the IO dispatcher. A child coroutine on the main dispatcher then does the
 * rest: on a 200 response it stores the gold values, on any other code it logs the failure, and in
 * both cases it publishes the response through signal, dismisses the loading dialog and clears
 * requestInProgress. If the call throws, requestInProgress is cleared first and a main coroutine
 * logs the error, shows a toast and dismisses the dialog, with nothing posted to signal.
 */
package com.mc.cpyr.running.common.bank

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.running.core.module.common.CommonRes
import app.game.reward.WithdrawResponse
import app.ad.dialog.LoadingDialogFragment
import app.ui.support.ToastUtils
import app.crypto.codec.ByteDecryptor as StringCodec

class BalanceCallback(
    val scope: LifecycleCoroutineScope,
    val sessionKey: String,
    val goldRule: String,
    val signal: MutableLiveData<WithdrawResponse>,
    val dialog: LoadingDialogFragment
) : (Int) -> Unit {
    override operator fun invoke(nextAction: Int) {
        // Any other value is ignored, so no request, dialog dismissal or flag reset happens.
        if (nextAction == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val response = AppConfig.apiClient.withdraw(sessionKey, goldRule)
                    // Results are applied on the main thread
                    launch(Dispatchers.Main) {
                        if (response.code == 200) {
                            val appConfig = AppConfig
                            appConfig.retryCount = response.amount
                            // amountDay arrives as text, and a non-numeric value such as "abc" is
                            // stored as 0.
                            appConfig.setGoldValue(GoldType.AMOUNT_DAY, response.amountDay.toIntOrNull() ?: 0)
                            appConfig.setGoldValue(GoldType.DAILY, response.daily)
                            AppConfig.balanceData.postValue(appConfig.retryCount)
                        } else {
                            val message = response.message
                            AppConfig.getTracker().log(
                                StringCodec.decode(byteArrayOf(), 150) + response.res +
                                        StringCodec.decode(byteArrayOf(), 4) + message + "]"
                            )
                        }
                        // Posted for both success and failure codes, so observers must check
                        // response.code themselves.
                        signal.postValue(response)
                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInProgress.set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.requestInProgress.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.getTracker().log(
                            StringCodec.decode(byteArrayOf(), 200) + e.message
                        )
                        ToastUtils.showResMessage(CommonRes.errorRes)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
