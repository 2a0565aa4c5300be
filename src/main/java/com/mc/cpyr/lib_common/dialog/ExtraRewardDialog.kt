/*
 * Built through newInstance, which stores the amount; the lottery extra string receives it as a
 * float.
 */
package com.mc.cpyr.lib_common.dialog

import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.AmountDialog.Companion.withAmount

/**
 * Shows the gold a turntable result paid.
 */
class ExtraRewardDialog : AmountDialog(R.string.lottery_extra) {

    companion object {
        fun newInstance(amount: Float): ExtraRewardDialog = ExtraRewardDialog().withAmount(amount)
    }
}
