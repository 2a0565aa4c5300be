package anim.mapping

import android.animation.TimeInterpolator
import android.view.View
import app.lifecycle.observer.OwnerLifecycle
import app.lifecycle.observer.addObscureDefaultObserver
import app.lifecycle.observer.removeObscureDefaultObserver
import androidx.lifecycle.LifecycleOwner as o0o0O0o0
import androidx.lifecycle.MutableLiveData as oo0oooo

abstract class AnimationController(lifecycleOwner: o0o0O0o0, block: oo0oooo<AnimState>.() -> Unit) {
    private val lazyChannel = lazy { oo0oooo<AnimState>() }
    val channel get() = lazyChannel.value
    var lifecycleOwner: o0o0O0o0? = lifecycleOwner

    // Has no effect.
    fun setDelay(delay: Long) {}

    init {
        val lifecycle = this.lifecycleOwner?.lifecycle
        val lifecycleOwnerObserver = object : OwnerLifecycle {
            override fun onResume(owner: o0o0O0o0) {
                resume()
            }

            override fun onStop(owner: o0o0O0o0) {
                pause()
            }

            override fun onDestroy(owner: o0o0O0o0) {
                cancel()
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
