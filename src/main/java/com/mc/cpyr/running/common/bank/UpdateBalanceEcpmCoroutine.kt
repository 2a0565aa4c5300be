/*
 * Runs one balance request and turns its outcome into a Boolean for resultHandler, always resuming
 * on the main thread. Success stores the response data in the shared ref reached through outer. A
 * non-200 reply or an exception clears the in-progress flag, dismisses the outer dialog, logs the
 * failure, shows the common error message and resumes with false.
 */
package com.mc.cpyr.running.common.bank

import app.running.core.module.common.CommonRes
import app.ui.support.ToastUtils
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * `UpdateBalanceCoroutine` : 更新余额 协程
 */
class UpdateBalanceEcpmCoroutine(
    val resultHandler: Continuation<Boolean>,
    val outer: UpdateBalanceContinuation
) {

    /**
     * Requests the balance and reports the outcome on the main thread.
     */
    suspend fun invokeSuspend(scope: CoroutineScope) {
        try {
            val response = AppConfig.apiClient.reportEcpm()
            scope.launch(Dispatchers.Main) {
                if (response.code == 200) {
                    outer.outer.ref.element =
                        response.data ?: ByteDecryptor.decryptBytes(byteArrayOf(), 113)
                    resultHandler.resume(true)
                } else {
                    // Only the failure paths clear requestInProgress; success leaves it set.
                    AppConfig.requestInProgress.set(false)
                    outer.outer.dialog.dismissAllowingStateLoss()
                    AppConfig.getTracker().log(
                        ByteDecryptor.decryptBytes(byteArrayOf(), 69)
                                + response.result
                                + ByteDecryptor.decryptBytes(byteArrayOf(), 49)
                                + response.message
                                + "]"
                    )
                    ToastUtils.showResMessage(CommonRes.errorRes)
                    resultHandler.resume(false)
                }
            }
        } catch (e: Exception) {
            // Cleared on the current thread before switching, while the non-200 path clears it on
            // Main.
            AppConfig.requestInProgress.set(false)
            scope.launch(Dispatchers.Main) {
                AppConfig.getTracker().log(
                    StringDecoder.decode(byteArrayOf(), 148) + e.message
                )
                ToastUtils.showResMessage(CommonRes.errorRes)
                outer.outer.dialog.dismissAllowingStateLoss()
                // Each path resumes the continuation exactly once, as a continuation requires.
                resultHandler.resume(false)
            }
        }
    }
}
