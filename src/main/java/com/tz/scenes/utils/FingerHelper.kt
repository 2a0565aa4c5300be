/*
 * Places a Lottie animation over an anchor view inside a container, positioned from both views'
 * window coordinates. The helper registers itself as an observer of the owner's lifecycle when it
 * is constructed. show builds a new view through createAnimationView, stores it in animationView
 * and adds it to the container. removeFromParent detaches any given view from its parent.
 */
package com.tz.scenes.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import app.storage.core.DensityUtils

class FingerHelper(private var imageAssetsFolder: String, private var animationFile: String, private var loop: Boolean, private val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {
    /**
     * Holds the view from the latest show call and is null until the first one.
     */
    var animationView: LottieAnimationView? = null
        private set

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    fun createAnimationView(context: Context): LottieAnimationView {
        val animationView = LottieAnimationView(context)
        animationView.setImageAssetsFolder(imageAssetsFolder)
        animationView.setAnimation(animationFile)
        // -1 is Lottie's infinite repeat count; otherwise the animation plays once.
        if (loop) animationView.repeatCount = -1
        animationView.playAnimation()
        return animationView
    }

    /**
     * A null view, or one without a ViewGroup parent, is left alone.
     */
    fun removeFromParent(view: View?) {
        if (view != null) {
            val parent = view.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    fun show(viewGroup: ViewGroup, anchorView: View, xOffset: Int = 0, yOffset: Int = 0, sizeInDp: Float=60f): View {
        val rvLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        viewGroup.getLocationInWindow(rvLocation)
        anchorView.getLocationInWindow(anchorLocation)

        val context = viewGroup.context
        animationView = createAnimationView(context)

        val width = DensityUtils.dpToPx(sizeInDp)
        val height = DensityUtils.dpToPx(sizeInDp)

        // Position is relative to the container: anchor at window x 300, container at 100 and
        // anchor width 80 give 240, so the animation's left edge sits on the anchor's centre.
        val xPos = anchorLocation[0] - rvLocation[0] + (anchorView.width / 2) + xOffset
        // Centres vertically: anchor y 500, container y 200, anchor height 100 and height 60 give
        // 300 + 20 = 320.
        val yPos = anchorLocation[1] - rvLocation[1] + (anchorView.height - height) / 2 + yOffset

        animationView!!.x = xPos.toFloat()
        animationView!!.y = yPos.toFloat()

        val layoutParams = ViewGroup.LayoutParams(width, height)
        viewGroup.addView(animationView, layoutParams)
        return animationView!!
    }
}
