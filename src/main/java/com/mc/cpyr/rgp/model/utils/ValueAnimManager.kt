/*
 * Animates a TextView's text as integers running from one value to another, using one
 * ValueAnimator per manager that is created on first use. The manager adds itself to the owner's
 * lifecycle at construction. animateValues sets new values, then startAnimation resets the
 * listener, duration and interpolator before starting.
 */
package com.mc.cpyr.rgp.model.utils

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ValueAnimManager(val owner:LifecycleOwner):DefaultLifecycleObserver{


    init {
        owner.lifecycle.addObserver(this)

    }


    private val animatorLazy = lazy{ ValueAnimator() }

    val animator: ValueAnimator
        get() = animatorLazy.value

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearAnim(){
        animator.cancel()
    }



    /**
     * Example: fromV 0 and toV 100 with the defaults count 0 up to 100 over 2000 ms, slowly at
     * first and then faster.
     */
    fun animateValues(view: TextView,fromV:Int,toV:Int,duration:Long=2000,interpolator: TimeInterpolator = AccelerateInterpolator()) {
        // 为ValueAnimator设置起始数值和最后要获取的数值
        animator.setIntValues(fromV, toV)
        startAnimation(view, duration,interpolator)
    }

    fun startAnimation(view: TextView,duration:Long,interpolator: TimeInterpolator) {
        // Clearing first keeps earlier calls' listeners from still writing into an older view.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener { animation ->
            // 把与毫秒数动画更改值对应的数值赋给textview控件
            val animatedValue = animation.animatedValue
            view.text = animatedValue.toString()
        }
        animator.duration = duration
        animator.interpolator=interpolator
        animator.run {
            start()
        }
    }
}
