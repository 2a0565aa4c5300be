/*
 * show displays nothing: it calls onDone at once on the caller's thread and never reads the
 * manager.
 */
package com.mc.cpyr.biz.core.nav

import androidx.fragment.app.FragmentManager

/**
 * The reward step after a red packet is opened. The code shows only that it is passed and
 * then goes on ([onDone]); what it showed or awarded is not in the code, so it goes straight on.
 */
object RewardDialog {

    fun show(manager: FragmentManager, onDone: () -> Unit) {
        onDone()
    }
}
