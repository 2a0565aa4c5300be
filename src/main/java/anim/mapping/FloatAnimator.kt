/*
 * Runs one ObjectAnimator on a view's float property, whose name is decoded at start. The
 * animation eases in and out over the given duration. The listener turns each animator callback
 * into an AnimState on the inherited channel, or into null once the animator field has been
 * cleared. cancel stops the animation and drops both animator and listener.
 */
package anim.mapping

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.crypto.codec.ByteDecryptor as PackedStringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

internal class FloatAnimator(lifecycleOwner: LifecycleOwner, block: MutableLiveData<AnimState>.() -> Unit): AnimationController(lifecycleOwner, block) {
    private var animator: ObjectAnimator? = null

    /**
     * Values go through postValue, so callbacks arriving close together may reach observers as
     * only the latest one.
     */
    private var listener: AnimatorListener? = object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            channel.postValue(animator?.let { AnimState.StartState(animation) })
        }

        override fun onAnimationEnd(animation: Animator) {
            // Detaches itself when a run ends, so a finished animator keeps no reference back to
            // this listener.
            animator?.removeListener(this)
            channel.postValue(animator?.let { AnimState.EndState(animation) })
        }

        override fun onAnimationRepeat(animation: Animator) {
            channel.postValue(animator?.let { AnimState.RepeatState() })
        }

        override fun onAnimationCancel(animation: Animator) {
            channel.postValue(animator?.let { AnimState.CancelState() })
        }
    }

    override fun configure(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg floats: Float) {
    }

    override fun start(view: View, duration: Long, vararg floats: Float) {
        animator = ObjectAnimator.ofFloat(view, PackedStringDecoder.decode(byteArrayOf(), 205), *floats)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }

    override fun cancel() {
        // The animator is cancelled before the field is cleared, so callbacks fired from inside
        // cancel still see it and post a state rather than null.
        animator?.cancel()
        animator = null
        listener = null
    }
}
