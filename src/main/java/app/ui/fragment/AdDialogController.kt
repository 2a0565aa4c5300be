/*
 * Queues Runnables against a host's lifecycle. post runs a task on the spot when the host is
 * resumed, keeps it while the host is in any earlier live state, and drops it once the host is
 * destroyed. A single observer replays the queue in posting order on every resume and empties it
 * on destroy.
 */
package app.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the work handed to [post] while its host is resumed: at once when it is, otherwise held
 * until the host resumes again (an ad callback that comes while the ad's own screen is in front),
 * and dropped when the host is destroyed.
 */
class AdDialogController(private val host: LifecycleOwner) {

    private val pending = ArrayList<Runnable>()

    init {
        host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> runPending()
                Lifecycle.Event.ON_DESTROY -> pending.clear()
                else -> Unit
            }
        })
    }

    fun post(task: Runnable) {
        if (host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            task.run()
        } else if (host.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            pending.add(task)
        }
    }

    private fun runPending() {
        // Copying and clearing first means a task that calls post during the loop adds to the new
        // list rather than to the one being walked, which would otherwise throw.
        val tasks = ArrayList(pending)
        pending.clear()
        tasks.forEach { it.run() }
    }
}
