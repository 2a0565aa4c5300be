/*
 * Base for animators that follow a lifecycle owner and report progress as AnimState values on a
 * LiveData channel. Construction hooks an observer into the owner's lifecycle. That observer
 * resumes, pauses and finally cancels the animation through the subclass overrides. The caller's
 * block then runs on the channel, so it can attach observers before anything is posted.
 */
package anim.mapping

import android.animation.TimeInterpolator
import android.view.View
import app.lifecycle.observer.OwnerLifecycle
import app.lifecycle.observer.addObscureDefaultObserver
import app.lifecycle.observer.removeObscureDefaultObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

abstract class AnimationController(lifecycleOwner: LifecycleOwner, block: MutableLiveData<AnimState>.() -> Unit) {
    /**
     * Created lazily, but the init block reads it, so it always exists once construction ends.
     */
    private val lazyChannel = lazy { MutableLiveData<AnimState>() }
    val channel get() = lazyChannel.value
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    // Has no effect.
    fun setDelay(delay: Long) {}

    init {
        val lifecycle = this.lifecycleOwner?.lifecycle
        val lifecycleOwnerObserver = object : OwnerLifecycle {
            override fun onResume(owner: LifecycleOwner) {
                resume()
            }

            override fun onStop(owner: LifecycleOwner) {
                pause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
                // Removes from the lifecycle read at construction, so reassigning lifecycleOwner
                // later does not change where the observer lives.
                lifecycle?.removeObscureDefaultObserver(this)
            }
        }
        lifecycle?.addObscureDefaultObserver(lifecycleOwnerObserver)
        block.invoke(channel)
    }

    abstract fun configure(delay: Long, duration: Long,
                           interpolator: TimeInterpolator,
                           vararg floats: Float)

    abstract fun start(view: View, duration: Long, vararg floats: Float)

    abstract fun resume()

    abstract fun pause()

    abstract fun cancel()
}
