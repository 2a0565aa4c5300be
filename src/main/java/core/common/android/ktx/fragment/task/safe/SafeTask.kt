/*
 * Turns a lifecycle owner into an Executor. Each task launches a coroutine in the owner's
 * lifecycleScope and waits in withResumed until the owner is resumed.
 */
package core.common.android.ktx.fragment.task.safe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

/**
 * Runs the tasks handed to it while [owner] is resumed: at once when it is, otherwise once it
 * resumes; none after it is destroyed.
 */
fun taskOf(owner: LifecycleOwner): Executor = Executor { task ->
    owner.lifecycleScope.launch {
        // withResumed runs the block on the main thread, so tasks run there whichever thread calls
        // execute.
        owner.withResumed { task.run() }
    }
}
