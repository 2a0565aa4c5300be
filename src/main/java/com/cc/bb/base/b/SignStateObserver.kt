/*
 * Queues a ShowSignDialogTask for each gold response that carries a timestamp, passing the
 * timestamp as the order id. Responses without a timestamp are ignored.
 */
package com.cc.bb.base.b

import androidx.lifecycle.Observer
import app.game.reward.StepResponse as GoldResponse

class SignStateObserver(val component: VestComponent) : Observer<GoldResponse> {
    override fun onChanged(value: GoldResponse) {
        // 如果当前已经签到 则显示签到弹窗
        value.timestamp?.let {
            VestComponent.dialogQueue(component).enqueue(ShowSignDialogTask(it, this))
        }
    }

}
