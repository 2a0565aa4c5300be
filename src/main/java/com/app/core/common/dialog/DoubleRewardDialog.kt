package com.app.core.common.dialog

import android.os.Bundle
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.ResultDialog

/**
 * The doubled red packet of a scratch card (the gold it paid).
 */
class DoubleRewardDialog : ResultDialog() {

    companion object {
        private const val KEY_VALUE = "value"

        fun newInstance(value: Float): DoubleRewardDialog =
            DoubleRewardDialog().apply { arguments = Bundle().apply { putFloat(KEY_VALUE, value) } }
    }

    override fun message(): String = getString(R.string.scratch_double, requireArguments().getFloat(KEY_VALUE))
}
