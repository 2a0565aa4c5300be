/*
 * Presents a loading dialog whose binding is inflated in createView and kept in a field so that,
 * once onActivityCreated runs, a spinner view inside it can be rotated endlessly. The overridden
 * base-class hooks supply the dialog width, style and a fully transparent background. onStart then
 * rewrites the window attributes with a zero dim amount.
 */
package app.ad.dialog

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.base.dialog.BaseDialogFragment
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.databinding.LoadingBinding
import app.ui.support.ViewUtils

class LoadingDialogFragment : BaseDialogFragment<LoadingBinding>() {
    private var binding: LoadingBinding? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): LoadingBinding {
        // The binding is kept here so that startSpinnerAnimation can reach the spinner after the
        // view exists.
        return LoadingBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewUtils.lockDialog(this)
        setDialogGravity(-1)

        // Start spinner animation
        startSpinnerAnimation()
    }

    override fun getDialogWidth() = -1
    override fun getDialogStyle() = -1
    override fun createTransparentBackground(): Drawable = ColorDrawable(0)

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.dimAmount = 0f // Disables background dimming
        // Replaces all window flags with this single one
        params?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // Reassigning attributes is what applies the edited params to the window. With no dialog
        // or window, the safe calls make every step a no-op.
        window?.attributes = params
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 191)
        }
    }

    private fun startSpinnerAnimation() {
        // One full turn from 0 to 360 takes 2500 ms and repeats indefinitely. The animated
        // property name comes from the decoder.
        val animator = ObjectAnimator.ofFloat(binding?.spinner, StringDecoder.decode(byteArrayOf(), 213), 0f, 360f)
        animator.duration = 2500
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }
}
