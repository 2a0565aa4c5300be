package com.cc.bb.base.b

import ads.banner.view.AdManager
import app.task.chain.core.base.flow.TaskChain
import kotlin.coroutines.suspendCoroutine

/** A chain step that loads the ad [adId] and waits until it is loaded or closed. */
class SuspendAwaitAd(val component: VestComponent, private val adId: String) : TaskChain.Step() {
    override suspend fun awaitBalanceUpdate(): Boolean = suspendCoroutine {
        AdManager.loadAd(adId, component.fm.childFragmentManager, AdStatusHandler(TaskChain.ResultHandler(it), this))
    }
}
