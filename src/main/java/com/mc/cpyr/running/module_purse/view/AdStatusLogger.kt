package com.mc.cpyr.running.module_purse.view

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : (@ParameterName(name = "status") AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // The bottom banner does not react to status changes
    }
}
