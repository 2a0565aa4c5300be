package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import com.android.bbctsuwm.zictsapple.R

/**
 * Shows the gold a turntable result paid.
 */
class SpinRewardDialog : ResultDialog() {

    companion object {
        private const val KEY_AMOUNT = "amount"

        fun newInstance(amount: Float): SpinRewardDialog =
            SpinRewardDialog().apply { arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) } }
    }

    override fun message(): String = getString(R.string.lottery_spin, requireArguments().getFloat(KEY_AMOUNT))
}
