package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import com.android.bbctsuwm.zictsapple.R

/**
 * Shows the gold a turntable result paid.
 */
class BonusRewardDialog : ResultDialog() {

    companion object {
        private const val KEY_AMOUNT = "amount"

        fun newInstance(amount: Float): BonusRewardDialog =
            BonusRewardDialog().apply { arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) } }
    }

    override fun message(): String = getString(R.string.lottery_bonus, requireArguments().getFloat(KEY_AMOUNT))
}
