/*
 * Packs the inputs for a balance update into an `(Int) -> Unit` callback that builds and starts a
 * two-step task chain in the lifecycle scope.
 */
package com.mc.cpyr.running.common.bank

import app.ad.dialog.LoadingDialogFragment
import app.game.reward.StepResponse
import app.task.chain.core.base.flow.TaskChain
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData

/**
 * `UpdateBalanceLambda` : 更新余额 Lambda
 */
class UpdateBalanceLambda(
    val scope: LifecycleCoroutineScope,
    val sessionKey: String,
    val goldType: GoldType,
    val ref: Ref.ObjectRef<String>,
    val dialog: LoadingDialogFragment,
    val message: String,
    val tracker: MutableLiveData<StepResponse>
) : (Int) -> Unit {

    /**
     * Runs the balance update steps when called with -1.
     */
    override fun invoke(p1: Int) {
        // Any other code is ignored, so no chain is built.
        if (p1 == -1) {
            val chain = TaskChain.create()
            // Receives this object, so it can read `sessionKey`, `goldType` and `scope`.
            chain.addStep(UpdateBalanceContinuation(this))
            chain.addStep(UpdateBalanceSuspend(scope, goldType, ref, sessionKey, message, tracker, dialog))
            scope.launch { chain.start() }
        }
    }
}
