/*
 * Places a Lottie animation view over an anchor view inside a container, using window coordinates
 * to line the two up. addOverlay gets a started animation from createAnimationView, which applies
 * the constructor's asset folder, animation path and looping flag, then sizes it, positions it and
 * adds it to the container.
 */
package app.lottie.overlay

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.storage.core.DensityUtils as AppInfo
import com.airbnb.lottie.LottieAnimationView

class AnimationOverlay(
    var assetsFolder: String = StringDecoder.decode(byteArrayOf(), 43),
    var animationPath: String = StringDecoder.decode(byteArrayOf(), 157),
    var looping: Boolean = true
) {
    /**
     * Does nothing when the view is null, unattached, or its parent is not a ViewGroup.
     */
    fun removeFromParent(view: View?) {
        view?.parent?.let {
            if (it is ViewGroup) {
                it.removeView(view)
            }
        }
    }

    fun addOverlay(
        vg: ViewGroup,
        anchorView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f
    ): View {
        // Find absolute positions relative to the window
        val superViewLocation = IntArray(2)
        val viewLocation = IntArray(2)
        vg.getLocationInWindow(superViewLocation)
        anchorView.getLocationInWindow(viewLocation)

        val context = vg.context

        // Create animation
        val lottie = this.createAnimationView(context)

        // Create layout params
        val width = AppInfo.dpToPx(sizeDp).toInt()
        val height = AppInfo.dpToPx(sizeDp).toInt()
        val params = ViewGroup.LayoutParams(width, height)

        // The overlay's left edge starts at the anchor's horizontal middle plus offsetX, e.g.
        // width 200 and offsetX 10 gives 110.
        val offsetByWidth = (anchorView.width / 2) + offsetX
        // Centers vertically: anchor height 100 with a 60 px overlay gives 20.
        val centerHeight = (anchorView.height - height) / 2

        // Subtracting the container's window position turns window coordinates into
        // container-local ones.
        lottie.x = viewLocation[0] - superViewLocation[0].toFloat() + offsetByWidth
        lottie.y = viewLocation[1] - superViewLocation[1].toFloat() + centerHeight + offsetY

        // Attach to the parent
        vg.addView(lottie, params)

        return lottie
    }

    fun createAnimationView(context: Context): View {
        val lottie = LottieAnimationView(context)
        lottie.imageAssetsFolder = assetsFolder
        lottie.setAnimation(animationPath)
        // When looping is false the repeat count is left untouched.
        if (looping) {
            lottie.repeatCount = ValueAnimator.INFINITE
        }
        lottie.playAnimation()

        return lottie
    }
}
