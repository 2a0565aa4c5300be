/*
 * Reacts to a result code: only -1 starts a game-info request on the IO dispatcher within the
 * lifecycle scope. A response with code 200 is posted to the LiveData; any other is logged with
 * its res and message and shown as an error toast. On success, on failure or when an exception is
 * thrown, the loading dialog is dismissed and the shared in-progress flag is cleared.
 */
package com.mc.cpyr.running.common.bank

import app.running.core.module.common.CommonRes
import app.ad.dialog.LoadingDialogFragment
import app.ui.support.ToastUtils
import kotlinx.coroutines.launch
import app.game.reward.ApiResponse2
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.crypto.codec.ByteDecryptor

class ResultCallback(val scope: LifecycleCoroutineScope, val function: MutableLiveData<ApiResponse2>, val dialog: LoadingDialogFragment) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val result = AppConfig.apiClient.gameInfo()
                    // Toast and dialog calls need the main thread, so the result is handled there.
                    launch(Dispatchers.Main) {
                        if (result.code == 200) {
                            function.postValue(result)
                        } else {
                            AppConfig.getTracker().log(ByteDecryptor.ooOo0OoO(byteArrayOf(), 242).plus(result.res).plus(ByteDecryptor.ooOo0OoO(byteArrayOf(), 41)).plus(result.message).plus("]"))
                            ToastUtils.showResMessage(CommonRes.errorRes)
                        }
                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInProgress.set(false)
                    }
                } catch (e: Exception) {
                    // The flag is reset on the IO thread before switching to Main, unlike the
                    // success path.
                    AppConfig.requestInProgress.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.getTracker().log(ByteDecryptor.ooOo0OoO(byteArrayOf(), 97).plus(e.message))
                        ToastUtils.showResMessage(CommonRes.errorRes)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
