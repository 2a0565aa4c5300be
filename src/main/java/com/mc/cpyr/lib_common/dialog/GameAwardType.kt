/*
 * Lists the award kinds; ordinals follow declaration order: REDPACKET 0, GIFTBAG 1, GOLD 2.
 */
package com.mc.cpyr.lib_common.dialog

/**
 * The kind of award a game dialog hands out.
 */
enum class GameAwardType {
    REDPACKET,
    GIFTBAG,
    GOLD
}
