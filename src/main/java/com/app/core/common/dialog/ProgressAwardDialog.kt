/*
 * Builds on AmountDialog with the scratch_progress text. withAmount attaches the gold value, so
 * newInstance yields a ready dialog.
 */
package com.app.core.common.dialog

import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.AmountDialog
import com.mc.cpyr.lib_common.dialog.AmountDialog.Companion.withAmount

/**
 * The gold a scratch card's gift bag paid.
 */
class ProgressAwardDialog : AmountDialog(R.string.scratch_progress) {

    companion object {
        fun newInstance(value: Float): ProgressAwardDialog = ProgressAwardDialog().withAmount(value)
    }
}
