/*
 * Each call sends one fixed event name through EventDispatcher.navigate: one when the turntable
 * page shows, and one per collected slot, first to third.
 */
package com.mc.cpyr.lib_common.report

import app.proxy.core.timing.EventDispatcher

/**
 * Events of the turntable page.
 */
object StatHelper {
    fun onLotteryShow() = EventDispatcher.navigate("lottery_show")

    fun collectFirstSlot() = EventDispatcher.navigate("lottery_collect_1")

    fun collectSecondSlot() = EventDispatcher.navigate("lottery_collect_2")

    fun collectThirdSlot() = EventDispatcher.navigate("lottery_collect_3")
}
