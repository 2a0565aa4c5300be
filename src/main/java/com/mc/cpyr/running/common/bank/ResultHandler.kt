/*
 * Acts as an (Int) -> Unit callback: when given -1 it fetches withdrawal history on the IO
 * dispatcher, then on the main thread either publishes the response and updates shared balance
 * state in AppConfig, or logs and toasts an error. Either way it dismisses the loading dialog and
 * clears AppConfig.requestInProgress.
 */
package com.mc.cpyr.running.common.bank

import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.running.core.module.common.CommonRes
import app.ad.dialog.LoadingDialogFragment
import app.game.reward.WithdrawResponse
import app.ui.support.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData

class ResultHandler(
    val scope: LifecycleCoroutineScope,
    val signal: MutableLiveData<WithdrawResponse>,
    val dialog: LoadingDialogFragment
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        handleResult(code)
    }

    fun handleResult(code: Int) {
        // Any code other than -1 is ignored, leaving the dialog and the in-progress flag
        // untouched.
        if (code != -1) return
        scope.launch(Dispatchers.IO) {
            try {
                val body = AppConfig.apiClient.withdrawHistory()
                // This runs as a child of the same scope, and the surrounding try only catches
                // failures of the network call, not failures inside this block.
                launch(Dispatchers.Main) {
                    if (body.code == 200) {
                        signal.postValue(body)
                        AppConfig.retryCount = body.amount
                        AppConfig.setGoldValue(
                            GoldType.AMOUNT_DAY,
                            body.amountDay.toIntOrNull() ?: 0
                        )
                        // Publishes the value just assigned from body.amount.
                        AppConfig.balanceData.postValue(AppConfig.retryCount)
                    } else {
                        AppConfig.getTracker().log(StringDecoder.decryptBytes(byteArrayOf(), 0x55) + body.res + StringDecoder.decryptBytes(byteArrayOf(), 0x4b) + body.message + "]")
                        ToastUtils.showResMessage(CommonRes.errorRes)
                    }
                    dialog.dismissAllowingStateLoss()
                    AppConfig.requestInProgress.set(false)
                }
            } catch (e: Exception) {
                AppConfig.requestInProgress.set(false)
                launch(Dispatchers.Main) {
                    AppConfig.getTracker().log(ByteDecoder.decode(byteArrayOf(), 0x86) + e.message)
                    ToastUtils.showResMessage(CommonRes.errorRes)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
