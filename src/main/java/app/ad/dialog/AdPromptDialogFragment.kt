/*
 * Shows a fixed-width white dialog with rounded corners whose message depends on one boolean
 * argument. newInstance stores that flag in the arguments bundle, and onActivityCreated reads it
 * back. When the flag is set, it shows the hint view with one message; when it is not, it hides
 * the hint view and shows another. The binding is inflated in createBinding, which has to run
 * before onActivityCreated uses it, and the close button dismisses the dialog.
 */
package app.ad.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.support.Empty
import app.ui.support.Success
import app.ad.core.ui.main.databinding.FingerprintBinding
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.base.fragment.dialog.BaseDialogFragment
import app.ui.base.fragment.support.drawable.shape.RoundedColorDrawable
import lib.ui.display.dpToPx

class AdPromptDialogFragment : BaseDialogFragment() {

    companion object {
        // Decoded when the class is loaded; the results are not kept.
        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 174)
            ByteDecryptor.decryptBytes(byteArrayOf(), 47)
        }


        fun newInstance(isDataEmpty: Boolean): AdPromptDialogFragment {
            val args = Bundle().apply {
                putBoolean(ByteDecryptor.decryptBytes(byteArrayOf(), 243), isDataEmpty)
            }
            return AdPromptDialogFragment().apply { arguments = args }
        }
    }

    private lateinit var binding: FingerprintBinding

    override fun dialogWidth(): Int {
        val context = context
        // 316 dp is converted to pixels, but without an attached context the raw 316 is returned
        // instead.
        return if (context != null)  context.dpToPx(316) else 316
    }

    override fun dialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    override fun backgroundDrawable(): Drawable {
        return RoundedColorDrawable(context, Color.WHITE).apply {
            //传递radius
            val context = context
            // The corner radius is set only when a context is present; otherwise the drawable
            // keeps its default.
            if (context != null)  cornerRadius = context.dpToPx( 10)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FingerprintBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing arguments bundle counts as false, so the Success branch is taken.
        val result = if (arguments?.getBoolean(StringDecoder.decode(byteArrayOf(), 246)) ?: false) {
            Empty
        } else {
            binding.hintView.visibility = View.GONE
            binding.messageText.setText(StringDecoder.decode(byteArrayOf(), 143))
            Success(Unit)
        }
        when (result) {
            is Success<*> -> result.data
            Empty -> {
                binding.hintView.visibility = View.VISIBLE
                binding.messageText.setText(ByteDecryptor.decryptBytes(byteArrayOf(), 106))
            }
        }

        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }
}
