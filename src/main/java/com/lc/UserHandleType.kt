/*
 * Selects which change handleUserLive applies to the stored user.
 */
package com.lc

/**
 * What a change to the user of the video page is: the day's sign reward, an amount earned, or the
 * end of the new-user benefit.
 */
enum class UserHandleType {
    SIGN, AMOUNT, OLD
}
