/*
 * Collects an AdConfig flow to completion, discarding every emitted value.
 */
package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.Flow
import api.request.params.AdConfig

private suspend fun AdConfigLaunch(thisLaunch: Flow<AdConfig>) {
    thisLaunch.collect(AdConfigCollector())
}
