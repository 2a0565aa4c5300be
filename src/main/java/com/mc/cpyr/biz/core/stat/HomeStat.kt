/*
 * Every method returns at once with no effect, so calls mark the moments without recording them.
 */
package com.mc.cpyr.biz.core.stat

/**
 * The analytics events of the red-packet group page. The code names the moments (page shown,
 * withdraw, a new or a plain packet clicked) but not the events sent for them, so none are sent.
 */
object HomeStat {

    fun showPage() {}

    fun clickWithdraw() {}

    fun clickNewPacket() {}

    fun clickPacket() {}
}
