package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import com.android.bbctsuwm.zictsapple.R

/**
 * Shows the gold a turntable result paid.
 */
class ExtraRewardDialog : ResultDialog() {

    companion object {
        private const val KEY_AMOUNT = "amount"

        fun newInstance(amount: Float): ExtraRewardDialog =
            ExtraRewardDialog().apply { arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) } }
    }

    override fun message(): String = getString(R.string.lottery_extra, requireArguments().getFloat(KEY_AMOUNT))
}
