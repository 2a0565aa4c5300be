/*
 * start runs the steps in the order they were added, suspending on each one. A false answer or a
 * cancellation invokes the cancel listener, and cancellation is still rethrown. Any other failure
 * goes to the error listener if one is set, otherwise it propagates. ResultHandler guards a
 * continuation so that a step's callback can resume it only once.
 */
package app.task.chain.core.base.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Runs suspending steps one after another; a step that answers false ends the chain.
 */
class TaskChain {

    /** One step of the chain: true lets the next step run. */
    abstract class Step {
        abstract suspend fun awaitBalanceUpdate(): Boolean
    }

    /** Hands a step's answer to its continuation once; later answers are dropped. */
    class ResultHandler(private val continuation: Continuation<Boolean>) : Continuation<Boolean> {
        private var resumed = false

        override val context: CoroutineContext
            get() = continuation.context

        override fun resumeWith(result: Result<Boolean>) {
            // Only the first resumeWith gets through, so a second answer is ignored instead of
            // resuming the caller twice.
            if (resumed) return
            resumed = true
            continuation.resumeWith(result)
        }
    }

    private val steps = ArrayList<Step>()
    /**
     * Each listener holds one callback, and a later onCancel or onError replaces the earlier one.
     */
    private var cancelListener: (() -> Unit)? = null
    private var errorListener: ((Throwable) -> Unit)? = null

    fun addStep(step: Step) {
        steps.add(step)
    }

    /** Called when a step answers false or the chain's coroutine is cancelled. */
    fun onCancel(listener: () -> Unit) {
        cancelListener = listener
    }

    /** Called, in place of the throw, when a step fails. */
    fun onError(listener: (Throwable) -> Unit) {
        errorListener = listener
    }

    suspend fun start() {
        try {
            // With no steps added, start returns at once and neither listener is called.
            for (step in steps) {
                if (!step.awaitBalanceUpdate()) {
                    cancelListener?.invoke()
                    break
                }
            }
        } catch (e: CancellationException) {
            cancelListener?.invoke()
            throw e
        } catch (e: Throwable) {
            // invoke returns Unit, which is non-null, so a set listener swallows the error. Only
            // when no listener is set is the error rethrown.
            errorListener?.invoke(e) ?: throw e
        }
    }

    /**
     * run and start behave identically, as do create and runner below.
     */
    suspend fun run() = start()

    companion object {
        fun create(): TaskChain = TaskChain()

        fun runner(): TaskChain = create()
    }
}
