/*
 * Drives a view in a continuous bouncing walk inside its parent: stickToEdge picks the next target
 * offsets by comparing the view's position with the parent's bounds, and animateTo animates to
 * them and calls stickToEdge again when the animation ends. Direction flags and accumulated
 * offsets live in this singleton, so every view passed in shares one set of state.
 */
package app.sticky.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import app.crypto.codec.ByteDecryptor

object StickyViewHelper {
    /**
     * Pixel amount added to or subtracted from an offset on each step.
     */
    private var stepX: Int = 5
    private var stepY: Int = 5
    private var enabled: Boolean = true
    /**
     * Horizontal direction flag: 1 makes offsetX grow and 0 makes it shrink.
     */
    private var horizontalState: Int = 1
    /**
     * Vertical direction flag: 3 makes offsetY grow and 2 makes it shrink.
     */
    private var verticalState: Int = 3
    /**
     * Accumulated targets handed to animateTo. They are never reset, so each step lands 5 pixels
     * from the previous target. Example: offsetX 0 and view.x 0 take the second branch, which sets
     * the flag to 1 and moves offsetX to 5.
     */
    private var offsetX: Int = 0
    private var offsetY: Int = 0

    // Moves the view one step per animation and reverses direction when it reaches an edge of the parent.
    fun stickToEdge(view: View, parent: ViewGroup, duration: Long) {
        // Positions and sizes only hold real values after layout. Until then, the same step is put
        // off to the next layout pass.
        if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
            // When disabled, the offsets stay fixed but animateTo still runs, so the loop keeps
            // animating to the same target.
            if (enabled) {
                // Keeps moving the current way while the view is inside the bounds; touching
                // either edge flips the flag and steps back the other way. Example: with a parent
                // width of 500, a view width of 100 and x 401, the sum 501 fails the first test
                // and meets the third, so the flag becomes 0 and offsetX drops by 5.
                if (view.x > 0F && horizontalState == 1 && view.x + view.width <= parent.width) {
                    offsetX += stepX
                } else if (view.x <= 0F) {
                    horizontalState = 1
                    offsetX += stepX
                } else if (view.x + view.width >= parent.width) {
                    horizontalState = 0
                    offsetX -= stepX
                } else if (horizontalState == 0) {
                    offsetX -= stepX
                }

                if (view.y > 0F && verticalState == 2 && view.y + view.height <= parent.height) {
                    offsetY -= stepY
                } else if (view.y <= 0F) {
                    verticalState = 3
                    offsetY += stepY
                } else if (view.y + view.height >= parent.height) {
                    verticalState = 2
                    offsetY -= stepY
                } else if (verticalState == 3) {
                    offsetY += stepY
                }
            }
            animateTo(view, parent, offsetX, offsetY, duration)
        } else {
            parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Because the listener removes itself, the deferred step runs on one layout
                    // change only.
                    v.removeOnLayoutChangeListener(this)
                    if (enabled) {
                        if (view.x > 0F && horizontalState == 1 && view.x + view.width <= parent.width) {
                            offsetX += stepX
                        } else if (view.x <= 0F) {
                            horizontalState = 1
                            offsetX += stepX
                        } else if (view.x + view.width >= parent.width) {
                            horizontalState = 0
                            offsetX -= stepX
                        } else if (horizontalState == 0) {
                            offsetX -= stepX
                        }

                        if (view.y > 0F && verticalState == 2 && view.y + view.height <= parent.height) {
                            offsetY -= stepY
                        } else if (view.y <= 0F) {
                            verticalState = 3
                            offsetY += stepY
                        } else if (view.y + view.height >= parent.height) {
                            verticalState = 2
                            offsetY -= stepY
                        } else if (verticalState == 3) {
                            offsetY += stepY
                        }
                    }
                    animateTo(view, parent, offsetX, offsetY, duration)
                }
            })
        }
    }

    /**
     * Both animators share one duration and run together.
     */
    private fun animateTo(view: View, parent: ViewGroup, x: Int, y: Int, duration: Long) {
        val animatorSet = AnimatorSet()

        // Property names are produced by ByteDecryptor at runtime. The y target drives the first
        // animator and the x target drives the second.
        val animatorY = ObjectAnimator.ofFloat(view,
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 172), y.toFloat())
        val animatorX = ObjectAnimator.ofFloat(view,
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 231), x.toFloat())
        animatorX.duration = duration
        animatorY.duration = duration
        val animatorBuilder = animatorSet.play(animatorY)
        animatorBuilder?.with(animatorX)
        animatorSet.start()
        // When the animation ends, the listener clears itself and starts the next step, which
        // forms an endless chain. A cancel does nothing, so it ends the chain.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                animatorSet.removeAllListeners()
                stickToEdge(view, parent, duration)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
    }
}
