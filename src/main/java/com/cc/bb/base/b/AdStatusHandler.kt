/*
 * Maps ad status changes onto a suspended Boolean continuation. NORMAL is only reported.
 * LOAD_SUCCESS or CLOSE queues a resume with true on the component's dialog queue. Other statuses
 * leave the coroutine waiting.
 */
package com.cc.bb.base.b

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import lib.running.module.common.feature.ad.AdStatusReporter

class AdStatusHandler(private val continuation: Continuation<Boolean>, private val outer: SuspendAwaitAd) : (AdStatus) -> Unit {
    override fun invoke(it: AdStatus) {
        when (it) {
            AdStatus.NORMAL -> AdStatusReporter.report()
            AdStatus.LOAD_SUCCESS, AdStatus.CLOSE -> VestComponent.dialogQueue(outer.component).enqueue(Runnable {
                continuation.resumeWith(Result.success(true))
            })

            else -> {}
        }
    }

}
