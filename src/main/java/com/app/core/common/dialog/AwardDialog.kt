/*
 * Hands its message string to AmountDialog, and withAmount attaches the value, so creating one
 * needs only the amount.
 */
package com.app.core.common.dialog

import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.AmountDialog
import com.mc.cpyr.lib_common.dialog.AmountDialog.Companion.withAmount

/**
 * The gold a scratch card's gold award paid.
 */
class AwardDialog : AmountDialog(R.string.scratch_award) {

    companion object {
        fun newInstance(value: Float): AwardDialog = AwardDialog().withAmount(value)
    }
}
