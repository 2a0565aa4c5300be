/*
 * Runs one ObjectAnimator on a view's float property and reports its lifecycle through the
 * inherited channel. start builds a fresh animator on each call, attaches the shared listener, and
 * starts it with an accelerate-decelerate interpolator. pause, resume and cancel act on whichever
 * animator is current. Each listener callback posts the matching AnimState while an animator is
 * held, and posts null once the field is cleared.
 */
package anim.mapping

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class TranslateAnimator(
    lifecycleOwner: LifecycleOwner,
    block: ((MutableLiveData<AnimState>) ->Unit)
) : AnimationController(lifecycleOwner, block) {

    private var animator: ObjectAnimator? = null
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationCancel(p0: Animator?) {
            channel.postValue(if (animator != null) { AnimState.CancelState() } else null)
        }

        override fun onAnimationEnd(p0: Animator?) {
            animator?.removeListener(this)
            channel.postValue(if (animator != null) { AnimState.EndState(p0) } else null)
        }

        override fun onAnimationRepeat(p0: Animator?) {
            channel.postValue(if (animator != null) { AnimState.RepeatState() } else null)
        }

        override fun onAnimationStart(p0: Animator?) {
            channel.postValue(if (animator != null) { AnimState.StartState(p0) } else null)
        }
    }

    override fun resume() {
        animator?.resume()
    }
    override fun start(view: View, duration: Long, vararg `fun`: Float) {
        // The property name is decoded at runtime. The vararg values become the keyframes, so 0f,
        // 200f animates that property from 0 to 200.
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 61), *`fun`)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun pause() {
        animator?.pause()
    }

    /**
     * On a running animator, cancel() fires onAnimationCancel and then onAnimationEnd while the
     * field is still set. CancelState and EndState are therefore posted before the fields are
     * cleared.
     */
    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun configure(
        delay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg `fun`: Float
    ) {
        // No-op for translations.
    }
}
