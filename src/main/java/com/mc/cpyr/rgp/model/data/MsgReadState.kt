/*
 * Three read states stored as the integers 0, 1 and 2.
 */
package com.mc.cpyr.rgp.model.data

/**
 * 消息已读状态
 */
enum class MsgReadState(val state: Int) {
    DEFAULT(0),
    READ(1),
    CLICK(2)
}
