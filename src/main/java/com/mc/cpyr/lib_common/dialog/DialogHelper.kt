/*
 * showDialog does nothing while the host is not added. Otherwise it sets the result callback
 * before showing, replacing any earlier one.
 */
package com.mc.cpyr.lib_common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the reward dialogs of a page and hands each one's result code to its callback.
 */
class DialogHelper(private val host: Fragment) {

    fun showDialog(dialog: ResultDialog, manager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        if (!host.isAdded) return
        dialog.onResult = callback
        dialog.show(manager, tag)
    }
}
