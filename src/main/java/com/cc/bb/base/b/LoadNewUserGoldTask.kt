/*
 * Runnable queued by SuspendAwaitDialog that requests the new-user gold balance update and resumes
 * the waiting coroutine when the returned LiveData emits.
 */
package com.cc.bb.base.b

import androidx.lifecycle.Observer
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import kotlin.coroutines.Continuation
import app.game.reward.StepResponse as GoldResponse

class LoadNewUserGoldTask(private val continuation: Continuation<Boolean>, private val outer: SuspendAwaitDialog) : Runnable {
    override fun run() {
        // 请求新手金币，有结果后继续
        AppConfig.updateBalance(outer.component.fm.requireContext(), GoldType.NEW_USER, AppConfig.newUserGoldAmount())
            ?.observe(outer.component.fm, object : Observer<GoldResponse?> {
                // Any emitted value, null included, resumes with true. The observation is bound to
                // the fm lifecycle owner, so it only delivers while that owner is active.
                override fun onChanged(value: GoldResponse?) {
                    continuation.resumeWith(Result.success(true))
                }

            })
    }
}
