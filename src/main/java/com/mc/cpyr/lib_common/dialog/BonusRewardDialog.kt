/*
 * Built through newInstance, which stores the amount; the lottery bonus string receives it as a
 * float.
 */
package com.mc.cpyr.lib_common.dialog

import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.AmountDialog.Companion.withAmount

/**
 * Shows the gold a turntable result paid.
 */
class BonusRewardDialog : AmountDialog(R.string.lottery_bonus) {

    companion object {
        fun newInstance(amount: Float): BonusRewardDialog = BonusRewardDialog().withAmount(amount)
    }
}
