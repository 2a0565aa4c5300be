package com.cc.bb.base.b

import kotlin.coroutines.suspendCoroutine
import lib.core.ui.base.util.chain.DialogChain

/**
 * The int parameter is not used.
 */
class SuspendAwaitDialog(val component: VestComponent, i: Int) : DialogChain.Node() {
    override suspend fun execute(): Boolean {
        return suspendCoroutine {
            // Wrapped in ResumeOnce so later gold emissions cannot resume the coroutine twice.
            VestComponent.dialogQueue(component).enqueue(LoadNewUserGoldTask(DialogChain.ResumeOnce(it), this))
        }
    }


}
