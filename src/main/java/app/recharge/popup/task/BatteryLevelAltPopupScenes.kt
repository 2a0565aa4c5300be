/*
 * Pairs a ResultEntry built from 3, with index 26, with a FingerprintFragment as the card's view.
 */
package app.recharge.popup.task

import androidx.fragment.app.Fragment
import app.core.model.BiConsumer
import app.finger.ui.FingerprintFragment
import app.media.db.ResultEntry
import scenes.popup.manager.PopupScene

/**
 * The second battery level card (the step the flow names 26).
 */
class BatteryLevelAltPopupScenes : PopupScene() {

    override fun createScene(): ResultEntry {
        return ResultEntry(3, "", "", "", "", "", "", "", "").apply {
            index = 26
        }
    }

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        // The fragment's third callback argument is dropped; only the fragment and its Boolean
        // result reach callback.
        return FingerprintFragment.newInstance { fragment, result, _ -> callback.accept(fragment, result) }
    }
}
