package app.ui.support

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import anim.mapping.AnimatorFactory
import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.LifecycleOwner

/**
 * Extension function for hiding a view.
 * Simplifies view visibility management.
 */
fun <T : View> T.hide() {
    visibility = View.GONE
}

/**
 * Extension function for showing a view.
 * Simplifies view visibility management.
 */
fun <T : View> T.show() {
    visibility = View.VISIBLE
}

/**
 * Extension function for playing zoom animation on a view.
 * 
 * @param owner The owner for animation management
 * @param from The starting value for the animation (default: 1f)
 * @param to The ending value for the animation (default: 1.1f)
 * @param duration The animation duration in ms (default: 1000ms)
 */
fun View.playZoomAnimation(
    owner: LifecycleOwner,
    from: Float = 1f,
    to: Float = 1.1f,
    duration: Long = 1000L
) {
    AnimatorFactory()
        .createAnimator(owner, AnimType.ZOOM) { }
        .start(this, duration, from, to, from)
}

/**
 * Extension function for locking a dialog.
 * Prevents cancel on touch outside and back press.
 */
fun DialogFragment.lock() {
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
}

object ViewUtils {
    fun lockDialog(dialogFragment: DialogFragment) = dialogFragment.lock()

    fun playZoomAnimation(view: View, owner: LifecycleOwner) = view.playZoomAnimation(owner)
}
