/*
 * Exposes the news gold rule's times as a no-argument Int function, and gives 0 when no rule
 * exists.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

object NewsRewardSeconds : () -> Int {
    override fun invoke() = getNewsSeconds()
    fun getNewsSeconds(): Int {
        return AppConfig.getGoldRule(GoldType.NEWS)?.times ?: 0
    }
}
