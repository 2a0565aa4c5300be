/*
 * Builds the dialog's view with the cached balance and a close button that dismisses it.
 */
package com.mc.cpyr.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.dialog.BaseDialogFragment
import app.store.shared.SharedStore
import com.mc.cpyr.chat.databinding.RedPackDetailBinding

/** The opened red packet: the red-ticket balance it went to. */
class RedPackDetailFragment(var isNewPacket: Boolean = false) : BaseDialogFragment<RedPackDetailBinding>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): RedPackDetailBinding {
        val binding = RedPackDetailBinding.inflate(inflater, parent, false)
        // Read once, when the view is built; a null cache shows 0.
        binding.tvBalance.text = (SharedStore.cache().value ?: 0).toString()
        // Allowing state loss keeps a late close from throwing.
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        return binding
    }
}
