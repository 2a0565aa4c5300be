/*
 * Supplies a ResultEntry built from 1 and eight empty strings with index 1. createFragment is left
 * to PopupScene.
 */
package app.recharge.popup.task

import app.media.db.ResultEntry
import scenes.popup.manager.PopupScene

/**
 * The plain task card among the random popups.
 */
class PopupTaskScenes : PopupScene() {

    override fun createScene(): ResultEntry {
        return ResultEntry(1, "", "", "", "", "", "", "", "").apply {
            index = 1
        }
    }
}
