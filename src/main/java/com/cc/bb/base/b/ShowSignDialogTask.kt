/*
 * Shows the already-signed dialog for an order id. When that dialog succeeds with -1, it queues a
 * second task that shows the sign reward coin dialog, whose result goes to DefaultDialogCallback.
 * Any other result ends the flow.
 */
package com.cc.bb.base.b

import io.reactivex.rxjava3.kotlin.subscribeBy
import lib.ads.sdk.helper.status.DefaultDialogCallback
import ad.popup.dialog.fragment.AdPopupFragment as AlreadySignDialog
import ad.popup.dialog.fragment.RewardDialog as SignRewardCoinDialog

class ShowSignDialogTask(private val orderId: String, private val observer: SignStateObserver) : Runnable {
    override fun run() {
        val newFragment = AlreadySignDialog(orderId)
        newFragment.showForResult(observer.component.fm.childFragmentManager, "AlreadySignDialog")
            .subscribeBy(onSuccess = {
                // 结果为 -1 时继续弹出签到金币弹窗
                if (it == -1) {
                    // The coin dialog is enqueued as its own task rather than shown inline. This
                    // gives it a separate turn on the component's queue after the first dialog has
                    // produced its result.
                    VestComponent.dialogQueue(observer.component).enqueue(Runnable {
                        val dialog1 = SignRewardCoinDialog()
                        dialog1.showForResult(observer.component.fm.childFragmentManager, "SignRewardCoinDialog")
                            .subscribeBy(onSuccess = DefaultDialogCallback)
                    })
                }
            })
    }
}
