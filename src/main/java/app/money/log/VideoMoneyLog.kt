/*
 * This object supplies a logger scoped to the fixed tag video_money::.
 */
package app.money.log

import app.common.log.LogConfig.Logger as VLog

object VideoMoneyLog {
    const val TAG = "video_money::"

    fun  logger(): VLog.Scoped {
        return VLog.scoped(TAG)
    }
}
