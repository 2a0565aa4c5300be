/*
 * Pulses a view by playing two ObjectAnimators together in one AnimatorSet, each on a decoded
 * property name. Both are driven by the same float values, duration and decelerating interpolator.
 * Each child restarts without end, so the pulse continues until pause or cancel is called,
 * directly or by the base lifecycle observer. Set callbacks become AnimState values on the
 * inherited channel, or null once the set field has been cleared.
 */
package anim.mapping

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator.RESTART
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

internal class PulseSetAnimator(lifecycleOwner: LifecycleOwner, block: MutableLiveData<AnimState>.() -> Unit): AnimationController(lifecycleOwner, block) {
    private var animatorSet: AnimatorSet? = null
    private var listener: AnimatorListener? = null

    init {
        setDelay(800L)
        // Assigned here because subclass init runs only after the base init, which has already
        // handed the channel to the caller's block.
        this.listener = object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                channel.postValue(animatorSet?.let { AnimState.StartState(animation) })
            }

            override fun onAnimationEnd(animation: Animator) {
                channel.postValue(animatorSet?.let { AnimState.EndState(animation) })
            }

            override fun onAnimationCancel(animation: Animator) {
                channel.postValue(animatorSet?.let { AnimState.CancelState() })
            }

            override fun onAnimationRepeat(animation: Animator) {
                channel.postValue(animatorSet?.let { AnimState.RepeatState() })
            }
        }
    }

    override fun configure(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg floats: Float) {
    }

    override fun start(view: View, duration: Long, vararg floats: Float) {
        // Each call builds a fresh set and fresh children, and the field keeps only the latest
        // set.
        animatorSet = AnimatorSet()
        val animatorA = ObjectAnimator.ofFloat(view,
            StringDecoder.decode(byteArrayOf(), 243),
            *floats)
        val animatorB = ObjectAnimator.ofFloat(view,
            StringDecoder.decode(byteArrayOf(), 72),
            *floats)
        animatorSet?.addListener(listener)
        // Duration and interpolator given to the set are passed on to both children.
        animatorSet?.duration = duration
        // A repeat count of -1 means endless repeats, and RESTART begins each cycle again from the
        // first value.
        animatorA?.repeatCount = -1
        animatorA?.repeatMode = RESTART
        animatorB?.repeatCount = -1
        animatorB?.repeatMode = RESTART
        animatorSet?.interpolator = DecelerateInterpolator()
        animatorSet?.play(animatorA)?.with(animatorB)
        animatorSet?.start()
    }

    override fun resume() {
        animatorSet?.resume()
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun cancel() {
        // Cancelled before clearing, so cancel callbacks still see the set and post a state.
        animatorSet?.cancel()
        animatorSet = null
        listener = null
    }
}
