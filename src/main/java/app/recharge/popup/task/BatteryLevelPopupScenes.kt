/*
 * Pairs a ResultEntry built from 3 and empty strings, with index 17, with a FingerprintFragment
 * that reports back through the given callback.
 */
package app.recharge.popup.task

import androidx.fragment.app.Fragment
import app.core.model.BiConsumer
import app.finger.ui.FingerprintFragment
import app.media.db.ResultEntry
import scenes.popup.manager.PopupScene

/**
 * Battery level card: the card shows the current level (FingerprintFragment, type 17).
 */
class BatteryLevelPopupScenes : PopupScene() {

    override fun createScene(): ResultEntry {
        return ResultEntry(3, "", "", "", "", "", "", "", "").apply {
            index = 17
        }
    }

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        // Adapts the three-argument result to BiConsumer by dropping the third value.
        return FingerprintFragment.newInstance { fragment, result, _ -> callback.accept(fragment, result) }
    }
}
