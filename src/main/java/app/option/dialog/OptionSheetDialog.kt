/*
 * Shows a dialog built from SheetBinding with a transparent background, and both window size
 * getters return -1. The binding is stored when the view is created and used once the activity
 * exists to wire three click handlers. Each handler dismisses the dialog, and only the icon first
 * calls selectItem with -1.
 */
package app.option.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.dialog.BaseDialogFragment
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.option.databinding.SheetBinding

class OptionSheetDialog : BaseDialogFragment() {

    /**
     * This is assigned only in onCreateView, and because it is lateinit, reading it before then
     * throws.
     */
    lateinit var binding: SheetBinding

    companion object {
        // Decoded once when the class is loaded; the result is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 41)
        }
    }

    override fun getWindowWidth(): Int {
        return -1
    }

    override fun getWindowHeight(): Int {
        return -1
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): SheetBinding {
        return SheetBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.iconView.setOnClickListener {
            selectItem(-1)
            // dismissAllowingStateLoss lets the dismissal go ahead even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.actionButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.labelView.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
