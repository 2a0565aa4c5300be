/*
 * awaitBalanceUpdate suspends and queues a LoadNewUserGoldTask. It passes the continuation,
 * wrapped in DialogChain.ResultHandler, so the task can resume it once the gold update emits.
 */
package com.cc.bb.base.b

import kotlin.coroutines.suspendCoroutine
import app.task.chain.core.base.flow.TaskChain as DialogChain

class SuspendAwaitDialog(val component: VestComponent, i: Int) : DialogChain.Step() {
    override suspend fun awaitBalanceUpdate(): Boolean {
        return suspendCoroutine {
            VestComponent.dialogQueue(component).enqueue(LoadNewUserGoldTask(DialogChain.ResultHandler(it), this))
        }
    }


}
