package com.mc.cpyr.wxsdk

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The schedulers of the WeChat account requests made for a page.
 */
class ApiProvider(val lifecycleOwner: LifecycleOwner) {

    val ioScheduler: Scheduler
        get() = Schedulers.io()
}
