/*
 * Reposts an open request as an opened event on the default EventBus.
 */
package com.mc.cpyr.chat.event

import org.greenrobot.eventbus.EventBus

/** Passes a handled open request on as an opened red packet. */
object RedPacketEvents {

    fun handle(event: OpenRedPacketEvent) {
        EventBus.getDefault().post(RedPacketOpenedEvent(event.msgId))
    }
}
