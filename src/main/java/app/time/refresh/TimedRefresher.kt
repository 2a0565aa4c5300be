/*
 * Pulses one view's alpha from 1 down to 0.4 and back, repeating without end. bindTo replaces any
 * earlier animation and stop cancels it.
 */
package app.time.refresh

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Lets a view's text fade out and in again, once per interval, until [stop]. */
class TimedRefresher {
    private var interval = 0L
    private var animator: ValueAnimator? = null

    fun setInterval(ms: Long) {
        interval = ms
    }

    fun bindTo(view: View) {
        stop()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f).apply {
            // The interval is read only here, so a setInterval call made after bindTo takes effect
            // on the next bindTo.
            duration = interval
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stop() {
        // cancel leaves the alpha wherever the pulse stood, somewhere from 0.4 to 1, instead of
        // resetting it.
        animator?.cancel()
        animator = null
    }
}
