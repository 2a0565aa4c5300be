/*
 * Nine opening points, five named in capitals and four kept as lower-case names.
 */
package com.mc.cpyr.lib_common.utils

/**
 * Where a reward dialog was opened from, as the reward dialogs and ad sources read it.
 */
enum class Source {
    TASK,
    ICON,
    DIALOG,
    MAKE_MONEY,
    UNLOCK,
    ktx_wafe,
    ktx_lupu,
    ktx_ddyj,
    ktx_pong
}
