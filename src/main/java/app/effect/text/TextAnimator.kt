/*
 * Keeps at most one running alpha animator and cancels it before starting another.
 */
package app.effect.text

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Lets a view's text fade out and in again, once per [setDuration], until [cancel]. */
class TextAnimator {
    private var duration = 0L
    private var animator: ValueAnimator? = null

    fun setDuration(ms: Long) {
        duration = ms
    }

    fun start(view: View) {
        cancel()
        // Alpha runs 1 to 0.4 and back each cycle; duration is read only here, so a later
        // setDuration waits for the next start.
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f).apply {
            duration = this@TextAnimator.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun cancel() {
        animator?.cancel()
        animator = null
    }
}
