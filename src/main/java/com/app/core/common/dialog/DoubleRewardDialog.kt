/*
 * Differs from the other amount dialogs only in the string resource it hands AmountDialog.
 * newInstance attaches the value through withAmount.
 */
package com.app.core.common.dialog

import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.AmountDialog
import com.mc.cpyr.lib_common.dialog.AmountDialog.Companion.withAmount

/**
 * The doubled red packet of a scratch card (the gold it paid).
 */
class DoubleRewardDialog : AmountDialog(R.string.scratch_double) {

    companion object {
        fun newInstance(value: Float): DoubleRewardDialog = DoubleRewardDialog().withAmount(value)
    }
}
