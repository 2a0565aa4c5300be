/*
 * Stores the value in the fragment arguments, so it survives the dialog being recreated, and reads
 * it back when the message is built.
 */
package com.app.core.common.dialog

import android.app.Activity
import android.os.Bundle
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.ResultDialog

/**
 * A scratch card's red packet; its button (result [Activity.RESULT_OK]) goes on to the doubled reward.
 */
class ScratchResultDialog : ResultDialog() {

    companion object {
        private const val KEY_VALUE = "value"

        fun newInstance(value: Int): ScratchResultDialog =
            ScratchResultDialog().apply { arguments = Bundle().apply { putInt(KEY_VALUE, value) } }
    }

    override val okResult: Int = Activity.RESULT_OK

    /**
     * requireArguments throws when the dialog was made without newInstance, since no arguments are
     * set then.
     */
    override fun message(): String = getString(R.string.scratch_result, requireArguments().getInt(KEY_VALUE))
}
