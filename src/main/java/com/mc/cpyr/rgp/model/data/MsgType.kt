/*
 * Two kinds, stored as the strings "0" and "1", not numbers.
 */
package com.mc.cpyr.rgp.model.data

/**
 * The kind of a chat message: the value kept in its type field.
 */
enum class MsgType(val type: String) {
    DEFAULT("0"),
    NEW_PACKET("1")
}
