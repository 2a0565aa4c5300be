/*
 * Each task both posts itself to the main-thread handler and observes the host lifecycle;
 * whichever comes first, running or host destruction, removes it from the other.
 */
package app.base.lib.common.ui.task

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a task on the main thread after a delay, unless it is cancelled first or [host] is destroyed.
 */
class DelayedTaskScheduler(private val host: LifecycleOwner) {

    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long, block: () -> Unit): Task {
        val task = Task(block)
        host.lifecycle.addObserver(task)
        handler.postDelayed(task, delayMillis)
        return task
    }

    inner class Task(private val block: () -> Unit) : Runnable, DefaultLifecycleObserver {

        override fun run() {
            // Unregistered first, so a task that already ran is not cancelled again on destroy.
            host.lifecycle.removeObserver(this)
            block()
        }

        /**
         * Repeat calls do nothing further, since removing an absent callback or observer has no
         * effect.
         */
        fun cancel() {
            handler.removeCallbacks(this)
            host.lifecycle.removeObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            cancel()
        }
    }
}
