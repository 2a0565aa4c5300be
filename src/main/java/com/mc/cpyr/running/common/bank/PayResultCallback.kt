/*
 * Fetches daily video data when a dialog reports the result -1, and publishes it. The class is
 * itself an (Int) -> Unit, so it can be passed directly as a callback, and invoke forwards to
 * onDialogAction. The request runs on IO inside the lifecycle scope, and the posting, dismissing
 * and toasts are switched to Main. Both success and a thrown request dismiss the loading dialog
 * and clear requestInProgress.
 */
package com.mc.cpyr.running.common.bank

import app.running.core.module.common.CommonRes
import app.game.reward.RewardState
import app.game.reward.VideoDailyResponse
import app.ad.dialog.LoadingDialogFragment
import app.ui.support.ToastUtils
import app.crypto.codec.ByteDecryptor as StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData

class PayResultCallback(
    private val scope: LifecycleCoroutineScope,
    private val key: String,
    private val signal: MutableLiveData<VideoDailyResponse>,
    private val dialog: LoadingDialogFragment
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        onDialogAction(p1)
    }

    /**
     * Handles the dialog result; on -1 requests the daily video data and publishes it through [signal].
     */
    private fun onDialogAction(choice: Int) {
        // Any value other than -1 does nothing: no request is sent, the dialog stays open and
        // requestInProgress is left unchanged.
        if (choice == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val response = AppConfig.apiClient.videoDaily(key)
                    // This is a child of the IO coroutine, so it is cancelled with the lifecycle
                    // scope.
                    launch(Dispatchers.Main) {
                        if (response.code == 200) {
                            // Only a 200 response updates the current account, and only if there
                            // is one; the response is posted to signal whatever its code.
                            AppConfig.getCurrentAccount()?.videoDaily = response.daily
                        }
                        signal.postValue(response)
                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInProgress.set(false)
                    }
                } catch (e: Exception) {
                    // The flag is cleared at once on the IO thread, before the main-thread
                    // logging, toast and dismissal run.
                    AppConfig.requestInProgress.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.getTracker().log("${StringDecoder.decode(ByteArray(0), 140)}${e.message}")
                        ToastUtils.showResMessage(CommonRes.errorRes)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }

        }
    }
}
