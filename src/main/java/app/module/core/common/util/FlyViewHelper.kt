/*
 * startFly adds a finger image to the parent and starts an endless animator, which it keeps in the
 * image's tag. removeFlyView reads that tag back to cancel the animator before it detaches the
 * image, so it must get the view startFly returned. A null view is ignored.
 */
package app.module.core.common.util

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.bbctsuwm.zictsapple.R

/**
 * The hint over a view to tap: a finger that bobs over [target] inside [parent] until removed.
 */
class FlyViewHelper {

    fun startFly(parent: ConstraintLayout, target: View): View {
        val parentPos = IntArray(2).also { parent.getLocationInWindow(it) }
        val targetPos = IntArray(2).also { target.getLocationInWindow(it) }
        val finger = ImageView(parent.context).apply {
            setImageResource(R.drawable.ax5)
            // Subtracting window positions puts the finger's top-left corner at the target's
            // centre, in parent coordinates. For a parent at (0,100) and a target at (200,300)
            // sized 100x40, this gives x 250 and y 220. Both views must be laid out first, or
            // sizes and positions read as zero.
            x = (targetPos[0] - parentPos[0] + target.width / 2).toFloat()
            y = (targetPos[1] - parentPos[1] + target.height / 2).toFloat()
        }
        parent.addView(finger, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val baseY = finger.y
        // The finger moves 20 px down over 600 ms, then back up, and repeats until cancelled.
        // baseY makes each frame an offset from the start position rather than from the last
        // frame.
        val animator = ValueAnimator.ofFloat(0f, 20f).apply {
            duration = 600L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { finger.y = baseY + it.animatedValue as Float }
            start()
        }
        finger.tag = animator
        return finger
    }

    fun removeFlyView(view: View?) {
        view ?: return
        (view.tag as? ValueAnimator)?.cancel()
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
