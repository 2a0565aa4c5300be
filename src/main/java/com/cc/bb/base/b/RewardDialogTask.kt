/*
 * Shows the reward popup for one gold response and hands each emitted close result to
 * RewardClosedAction.
 */
package com.cc.bb.base.b

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.game.reward.StepResponse as GoldResponse
import app.ad.dialog.RewardPopupFragment

class RewardDialogTask(val outerObserver: RewardStateObserver, val response: GoldResponse?) : Runnable {
    override fun run() {
        // A tip that is missing or not an integer, such as "12.5", falls back to the observer's
        // retry value.
        val intValue = response?.tip?.toIntOrNull()
            ?: outerObserver.retry
        // The timestamp falls back to the current time in milliseconds, as a string.
        val dialog = RewardPopupFragment.newInstance(
            intValue, sEqualTo = response!!.timestamp ?: System.currentTimeMillis().toString(), t = outerObserver.goldType.value, showAdFlag = outerObserver.amount
        )

        dialog.showForResult(outerObserver.component.fm.childFragmentManager, "RewardDialog")
            .subscribeBy(onNext = RewardClosedAction(this))
    }

}
