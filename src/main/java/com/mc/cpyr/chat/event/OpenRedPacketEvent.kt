package com.mc.cpyr.chat.event

/** Asks the group page to open the red packet of a message. */
class OpenRedPacketEvent(val msgId: Int)
