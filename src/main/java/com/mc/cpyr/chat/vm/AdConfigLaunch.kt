package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.Flow
import lib.base.common.core.data.ad.AdConfig

private suspend fun AdConfigLaunch(thisLaunch: Flow<AdConfig>) {
    thisLaunch.collect(AdConfigCollector())
}
