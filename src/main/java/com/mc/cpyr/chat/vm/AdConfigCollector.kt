package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.FlowCollector
import api.request.params.AdConfig

internal class AdConfigCollector : FlowCollector<AdConfig> {
    override suspend fun emit(value: AdConfig) {
        // Emitted values are ignored; collecting only drives the flow.
    }
}
