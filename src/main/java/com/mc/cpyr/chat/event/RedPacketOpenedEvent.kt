package com.mc.cpyr.chat.event

/** A red packet of the group has been opened. */
class RedPacketOpenedEvent(val msgId: Int)
