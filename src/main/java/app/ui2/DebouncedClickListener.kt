/*
 * Wraps a click action so that clicks arriving too soon after the last accepted click are ignored.
 */
package app.ui2

import android.view.View
import java.util.concurrent.TimeUnit

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val unit: TimeUnit,

    private var action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With 500 ms, clicks at 1000, 1400 and 1501 run, are dropped and run in turn. Dropped
        // clicks do not restart the window.
        if (currentTime - lastClickTime > unit.toMillis(intervalMillis)) {
            lastClickTime = currentTime
            action.invoke(v)
        }
    }
}
