package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.FlowCollector
import lib.base.common.core.data.ad.AdConfig

internal class AdConfigCollector : FlowCollector<AdConfig> {
    override suspend fun emit(value: AdConfig) {
        // Emitted values are ignored; collecting only drives the flow.
    }
}
