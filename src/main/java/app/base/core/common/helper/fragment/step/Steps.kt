/*
 * Turns a callback-style block into a suspending StepRunner step that waits until the block
 * resumes its continuation. Once stops any resume after the first from reaching the real
 * continuation, which would throw IllegalStateException on a second resume.
 */
package app.base.core.common.helper.fragment.step

import androidx.fragment.app.Fragment
import app.base.core.common.helper.runner.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step to [runner] that runs [block] while [fragment] is added (else the run stops) and
 * goes on with the first result [block] hands its continuation.
 */
fun addStep(fragment: Fragment, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    // If the fragment is not added when the step runs, the block is skipped and the step resumes
    // with false.
    runner.attach(StepRunner.Step {
        suspendCoroutine { cont ->
            if (fragment.isAdded) block(Once(cont)) else cont.resume(false)
        }
    })
}

/** Passes on only the first result. */
private class Once(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
    private var resumed = false

    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<Boolean>) {
        // Later results, whether success or failure, are ignored.
        if (resumed) return
        resumed = true
        delegate.resumeWith(result)
    }
}
