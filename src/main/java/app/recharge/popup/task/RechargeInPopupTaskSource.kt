/*
 * Always builds its ResultEntry from 4 and eight empty strings with index 13, the charging value.
 * This class never sets 14.
 */
package app.recharge.popup.task

import app.media.db.ResultEntry
import scenes.popup.manager.PopupScene

/**
 * The charger-plugged card (the flow picks 13 while charging, 14 otherwise).
 */
class RechargeInPopupTaskSource : PopupScene() {

    override fun createScene(): ResultEntry {
        return ResultEntry(4, "", "", "", "", "", "", "", "").apply {
            index = 13
        }
    }
}
