package com.app.core.common.dialog

import android.os.Bundle
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.ResultDialog

/**
 * The gold a scratch card's gold award paid.
 */
class AwardDialog : ResultDialog() {

    companion object {
        private const val KEY_VALUE = "value"

        fun newInstance(value: Float): AwardDialog =
            AwardDialog().apply { arguments = Bundle().apply { putFloat(KEY_VALUE, value) } }
    }

    override fun message(): String = getString(R.string.scratch_award, requireArguments().getFloat(KEY_VALUE))
}
