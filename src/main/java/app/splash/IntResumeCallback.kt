/*
 * Adapts a continuation to an (Int) -> Unit listener that resumes it with true on each call,
 * ignoring the value.
 */
package app.splash

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class IntResumeCallback(private val continuation: Continuation<Boolean>) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        resumeWithTrue(p1)
    }

    fun resumeWithTrue(p1: Int) {
        continuation.resume(true)
    }
}
