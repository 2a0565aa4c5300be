/*
 * Four precisions, zero to three places, each storing its place count in unit.
 */
package com.mc.cpyr.lib_common.game.bank

/**
 * How many decimals the gauge keeps; [unit] is that count, as the amount is formatted and stored.
 */
enum class Decimal(val unit: Int) {
    NONE_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
