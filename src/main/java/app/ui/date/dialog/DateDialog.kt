/*
 * A dialog fragment with a transparent background whose close and confirm buttons both only
 * dismiss it. createBinding inflates the layout and keeps the binding, so it must run before
 * onActivityCreated attaches the click listeners. onDestroyView calls setIndex(-1) before the base
 * teardown.
 */
package app.ui.date.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.fragment.dialog.BaseDialogFragment
import app.crypto.codec.ByteDecryptor
import app.databinding.RunMineWatchVideoSelDialogBinding

class DateDialog : BaseDialogFragment() {

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RunMineWatchVideoSelDialogBinding

    override fun createBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getThemeResId(): Int = -1

    override fun getAnimationStyle(): Int = -1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RunMineWatchVideoSelDialogBinding {
        binding = RunMineWatchVideoSelDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once the
        // fragment's state has been saved.
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        setIndex(-1)
        super.onDestroyView()
    }

    companion object {
        init {
            // Decrypts a string when the class loads; the result is not used.
            ByteDecryptor.decrypt(byteArrayOf(), 179)
        }
    }
}
