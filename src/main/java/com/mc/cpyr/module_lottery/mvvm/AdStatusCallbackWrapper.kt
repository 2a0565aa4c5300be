/*
 * Forwards every ad status it receives, unchanged, to the wrapped callback, and can itself be
 * passed wherever a status callback is expected.
 */
package com.mc.cpyr.module_lottery.mvvm

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusCallbackWrapper(private val callback: (AdStatus) -> Unit) :
    (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        callback.invoke(status)
    }
}
