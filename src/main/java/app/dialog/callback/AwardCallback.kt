/*
 * Listener that receives a granted award's coins, scroll amount and GameAwardType.
 */
package app.dialog.callback

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardCallback {
    fun onAwarded(coins: Float, scrollAmount: Int, gameAwardType: GameAwardType)
}
