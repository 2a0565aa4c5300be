/*
 * Provides a chain step that decides whether a balance update can finish at once or needs
 * `UpdateBalanceEcpmCoroutine`. The step suspends on a result handler that wraps its continuation
 * and resumes when that handler is resumed, either directly or from a coroutine launched in the
 * outer lambda's scope.
 */
package com.mc.cpyr.running.common.bank

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.task.chain.core.base.flow.TaskChain
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * `UpdateBalanceContinuation` : 更新余额 Continuation
 */
class UpdateBalanceContinuation(
    val outer: UpdateBalanceLambda
) : TaskChain.Step() {

    /**
     * Completes with true right away unless the balance has to be fetched first.
     */
    override suspend fun awaitBalanceUpdate(): Boolean = suspendCoroutine { cont ->
        val resultHandler: Continuation<Boolean> = TaskChain.ResultHandler(cont)
        // A session key equal to the decoded constant skips all other checks and resumes with
        // true.
        if (outer.sessionKey == StringDecoder.decode(byteArrayOf(-5), 202)) {
            resultHandler.resume(true)
        } else {
            // `NEW_USER` and `LOGIN_DAILY` complete at once; any other gold type hands the handler
            // to the coroutine, and the step stays suspended until that handler is resumed.
            when (outer.goldType) {
                GoldType.NEW_USER,
                GoldType.LOGIN_DAILY,
                -> {
                    resultHandler.resume(true)
                }

                else -> {
                    outer.scope.launch {
                        UpdateBalanceEcpmCoroutine(resultHandler, this@UpdateBalanceContinuation).invokeSuspend(this)
                    }
                }
            }
        }
    }
}
