/*
 * Passes the award type through the fragment arguments, so only newInstance gives a usable dialog;
 * message formats it into the lottery award string.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import com.android.bbctsuwm.zictsapple.R

/**
 * The award of a collected slot; its button opens the extra reward (result -1).
 */
class AwardDialog : ResultDialog() {

    companion object {
        private const val KEY_TYPE = "award_type"

        fun newInstance(awardType: Int): AwardDialog =
            AwardDialog().apply { arguments = Bundle().apply { putInt(KEY_TYPE, awardType) } }
    }

    override val okResult: Int = -1

    override fun message(): String = getString(R.string.lottery_award, requireArguments().getInt(KEY_TYPE))
}
