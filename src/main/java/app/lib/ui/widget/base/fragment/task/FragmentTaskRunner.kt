/*
 * Defers a Runnable until a fragment reaches the resumed state, using one single-use lifecycle
 * observer for each posted task. of wraps a fragment, and post does the work. Call post on the
 * main thread, as the fragment's lifecycle registry requires.
 */
package app.lib.ui.widget.base.fragment.task

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Runs work for a fragment once it is resumed: at once when it already is, otherwise on its
 * next resume; dropped if the fragment is destroyed first.
 */
class FragmentTaskRunner private constructor(private val fragment: Fragment) {

    fun post(task: Runnable) {
        val lifecycle = fragment.lifecycle
        // Already resumed: the task runs synchronously on the caller's thread and nothing is
        // registered.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            task.run()
            return
        }
        // A new observer is first brought up to the current state, but ON_RESUME only comes from a
        // real resume. If the fragment is already destroyed, the task never runs.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The observer is removed before running, so the task runs at most once.
                    lifecycle.removeObserver(this)
                    task.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        fun of(fragment: Fragment): FragmentTaskRunner = FragmentTaskRunner(fragment)
    }
}
