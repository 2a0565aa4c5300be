/*
 * Animates a bare float between the given values and publishes each frame on the inherited channel
 * as a ValueState holding the GaugeController-formatted number, plus StartState and EndState. Both
 * configure and start replace the animator and start it at once. configure also applies delay and
 * interpolator, while start sets only the duration and ignores the view. Cancel and repeat events
 * post nothing.
 */
package anim.mapping

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.gauge.tiers.GaugeController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class ValueAnimationImpl(
    life: LifecycleOwner
        ,
    block: ((MutableLiveData<AnimState>) -> Unit)
) : AnimationController(life,block) {

    private var animator: ValueAnimator? = null

    override fun configure(
        delay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg    `fun`: Float
    ){
        animator = ValueAnimator.ofFloat(*`fun`)
        animator?.duration = duration
        animator?.interpolator = interpolator
        animator?.startDelay = delay
        // addListeners reads the animator field. It must run after the field is assigned and
        // before start(), so that the start event is caught.
        addListeners()
        animator?.start()
    }
    override fun resume() {
        animator?.resume()
    }

    override fun start(
        view: View,
        duration: Long,
        vararg `fun`: Float
    ){
        animator = ValueAnimator.ofFloat(*`fun`)
        animator?.duration = duration
        addListeners()
        animator?.start()
    }


    fun addListeners() {
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                // ofFloat makes animatedValue a Float, so this cast holds.
                val valueFloat = animator.animatedValue as Float
                channel.postValue(
                    if (this@ValueAnimationImpl.animator != null) {
                        AnimState.ValueState(GaugeController.getInstance().formatValue(valueFloat))
                    } else {
                        null
                    }
                )
            }
        })
        animator?.addListener(object : Animator.AnimatorListener{
                override fun onAnimationEnd(p0: Animator) {
                    // Unlike the frame callback, start and end post without checking the field.
                    channel.postValue(AnimState.EndState(p0))
                }

                override fun onAnimationStart(p0: Animator) {
                    channel.postValue(AnimState.StartState(p0))
                }

                override fun onAnimationCancel(p0: Animator) { }

                override fun onAnimationRepeat(p0: Animator) { }
        })
    }

    override fun pause() {
        animator?.pause()
    }

    /**
     * On a running animator, cancel() triggers onAnimationEnd, which posts EndState before the
     * field is set to null.
     */
    override fun cancel() {
        animator?.cancel()
        animator = null
    }
}
