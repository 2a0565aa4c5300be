/*
 * Puts a centered text in a FrameLayout, then in onViewCreated fades it from opaque to clear over
 * one second with an ObjectAnimator. The animator's start and end are relayed to the listener
 * given through setAnimationListener, and the end also dismisses the dialog. The start fires as
 * soon as the animation starts, so the listener must be set before the view is created if it is to
 * hear the start.
 */
package core.main.module.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.fragment.BaseDialogFragment
import com.android.bbctsuwm.zictsapple.R

/**
 * The red packet that flies in when a reward is paid: it rises and fades, tells its
 * [AnimationListener] when the flight starts and ends, and closes itself.
 */
class RewardToastDialog : BaseDialogFragment() {

    /**
     * Both callbacks do nothing by default, so a subclass overrides only the one it needs.
     */
    abstract class AnimationListener {
        open fun onAnimationStart(animation: Animator?) {}

        open fun onAnimationEnd(animation: Animator?) {}
    }

    /**
     * Null until setAnimationListener runs; while it is null, both relays are skipped.
     */
    private var animationListener: AnimationListener? = null

    fun setAnimationListener(listener: AnimationListener) {
        animationListener = listener
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(TextView(context).apply {
                // onViewCreated finds the text by this id in order to animate it.
                id = R.id.reward_toast_packet
                setText(R.string.red_packet_open)
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packet = view.findViewById<View>(R.id.reward_toast_packet)
        ObjectAnimator.ofFloat(packet, "alpha", 1f, 0f).apply {
            // In milliseconds, so the fade takes one second.
            duration = 1000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animationListener?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The listener hears the end before the dialog closes.
                    animationListener?.onAnimationEnd(animation)
                    // The fade may end after the host has saved its state, which dismiss would not
                    // allow.
                    dismissAllowingStateLoss()
                }
            })
            // With no start delay set, start() reports onAnimationStart during this call.
            start()
        }
    }
}
