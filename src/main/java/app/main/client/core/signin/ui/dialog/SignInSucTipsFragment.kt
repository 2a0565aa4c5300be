/*
 * Full-screen dialog with a transparent background, shown as a sign-in success tip. createBinding
 * inflates the layout and stores it in binding, which onActivityCreated then uses to make taps on
 * the title or icon close the dialog. Every view teardown reports result code -1.
 */
package app.main.client.core.signin.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import app.base.lib.core.ui.BaseDialogFragment
import app.main.client.core.databinding.NewSignInFragmentSucTipsBinding

class SignInSucTipsFragment : BaseDialogFragment() {

    override fun backgroundDrawable(): Drawable? = ColorDrawable(Color.TRANSPARENT)

    override fun layoutWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun layoutHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Assigned only in createBinding; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NewSignInFragmentSucTipsBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewSignInFragmentSucTipsBinding {
        return NewSignInFragmentSucTipsBinding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            titleView.setOnClickListener {
                // The state-loss variant still closes the dialog if the host has already saved its
                // state, where plain dismiss would throw IllegalStateException.
                dismissAllowingStateLoss()
            }
            iconView.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        // Set before the superclass teardown, whether the dialog closed by a tap or another route.
        setResultCode(-1)
        super.onDestroyView()
    }


}
