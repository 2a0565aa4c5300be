/*
 * Supplies the popup manager a ResultEntry built from 6 and eight empty strings, with its index
 * set to 21.
 */
package app.recharge.popup.task

import app.media.db.ResultEntry
import scenes.popup.manager.PopupScene

/**
 * The card after an app is removed (the step the flow names 21).
 */
class AppRemovePopupScenes : PopupScene() {

    override fun createScene(): ResultEntry {
        return ResultEntry(6, "", "", "", "", "", "", "", "").apply {
            index = 21
        }
    }
}
