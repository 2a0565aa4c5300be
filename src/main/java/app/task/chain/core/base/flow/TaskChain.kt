package app.task.chain.core.base.flow

import kotlin.coroutines.Continuation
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
            if (resumed) return
            resumed = true
            continuation.resumeWith(result)
        }
    }

    private val steps = ArrayList<Step>()

    fun addStep(step: Step) {
        steps.add(step)
    }

    suspend fun start() {
        for (step in steps) {
            if (!step.awaitBalanceUpdate()) break
        }
    }

    companion object {
        fun create(): TaskChain = TaskChain()
    }
}
