/*
 * Wraps the balance update as a TaskChain step that suspends until UpdateBalanceCoroutine has
 * handled the response or the error. That coroutine reads the constructor values as its request
 * inputs and as the targets for the result.
 */
package com.mc.cpyr.running.common.bank

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.game.reward.StepResponse as BalanceResponse
import app.task.chain.core.base.flow.TaskChain
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * Requests a balance update and suspends until the result has been handled.
 */
internal class UpdateBalanceSuspend(
    val scope: CoroutineScope,
    val goldType: GoldType,
    val tokenRef: Ref.ObjectRef<String>,
    val amountKey: String,
    val timeKey: String,
    val responseData: MutableLiveData<BalanceResponse>,
    val dialog: DialogFragment
) : TaskChain.Step() {

    /**
     * The continuation is wrapped in TaskChain.ResultHandler before it is passed on, and it is
     * resumed from the main thread.
     */
    override suspend fun awaitBalanceUpdate(): Boolean = suspendCoroutine { continuation ->
        val resumeOnce = TaskChain.ResultHandler(continuation)

        // The request itself runs off the main thread.
        scope.launch(Dispatchers.IO) {
            // Here `this` is the IO coroutine's scope, so the main-thread follow-up is launched as
            // its child. The step itself is passed as the callback.
            UpdateBalanceCoroutine(
                this,
                resumeOnce,
                this@UpdateBalanceSuspend
            ).run()
        }
    }
}
