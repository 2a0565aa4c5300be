package com.app.core.common.dialog

import android.os.Bundle
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.ResultDialog

/**
 * The gold a scratch card's gift bag paid.
 */
class ProgressAwardDialog : ResultDialog() {

    companion object {
        private const val KEY_VALUE = "value"

        fun newInstance(value: Float): ProgressAwardDialog =
            ProgressAwardDialog().apply { arguments = Bundle().apply { putFloat(KEY_VALUE, value) } }
    }

    override fun message(): String = getString(R.string.scratch_progress, requireArguments().getFloat(KEY_VALUE))
}
