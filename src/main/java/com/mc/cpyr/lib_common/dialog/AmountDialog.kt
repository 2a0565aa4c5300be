/*
 * Stores the gold amount in the fragment arguments, which withAmount replaces, so it survives
 * recreation. message reads it back and throws if no arguments were set.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import androidx.annotation.StringRes

/**
 * A reward dialog whose message is [messageRes] with the amount of gold given to [withAmount] filled in.
 */
abstract class AmountDialog(@StringRes private val messageRes: Int) : ResultDialog() {

    override fun message(): String = getString(messageRes, requireArguments().getFloat(KEY_AMOUNT))

    companion object {
        private const val KEY_AMOUNT = "amount"

        fun <T : AmountDialog> T.withAmount(amount: Float): T = apply { arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) } }
    }
}
