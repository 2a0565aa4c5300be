/*
 * Observes gold responses and queues a RewardDialogTask on the component's dialog queue for every
 * change. Retry, gold type, amount, refresh flag and the follow-up callback all travel with it
 * through the back-reference.
 */
package com.cc.bb.base.b

import androidx.lifecycle.Observer
import com.mc.cpyr.running.common.bank.GoldType
import app.game.reward.StepResponse as GoldResponse

class RewardStateObserver(
    val component: VestComponent,
    val retry: Int,
    val goldType: GoldType,
    val amount: Int,
    val needsRefresh: Boolean,
    val dialogTask: () -> Unit
) : Observer<GoldResponse?> {
    override fun onChanged(value: GoldResponse?) {
        VestComponent.dialogQueue(component).enqueue(RewardDialogTask(this, value))
    }
}
