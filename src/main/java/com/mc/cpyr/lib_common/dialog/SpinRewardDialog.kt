/*
 * Wraps a spin's gold in an AmountDialog shown with the lottery_spin text; newInstance passes the
 * amount on through withAmount.
 */
package com.mc.cpyr.lib_common.dialog

import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.AmountDialog.Companion.withAmount

/**
 * Shows the gold a turntable result paid.
 */
class SpinRewardDialog : AmountDialog(R.string.lottery_spin) {

    companion object {
        fun newInstance(amount: Float): SpinRewardDialog = SpinRewardDialog().withAmount(amount)
    }
}
