package com.core.kit.app.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs steps one after another: each [Step] suspends until it is done and answers whether the
 * run goes on (true) or stops there (false).
 */
class StepRunner private constructor() {

    interface Step {
        suspend fun execute(): Boolean
    }

    /** The continuation a step hands to a callback: only its first result resumes the step. */
    class StepContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {

        private var resumed = false

        override val context: CoroutineContext get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            synchronized(this) {
                if (resumed) return
                resumed = true
            }
            delegate.resumeWith(result)
        }
    }

    private val steps = ArrayList<Step>()

    fun addStep(step: Step): StepRunner {
        steps.add(step)
        return this
    }

    suspend fun start() {
        for (step in steps) {
            if (!step.execute()) return
        }
    }

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}
