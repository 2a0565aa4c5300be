/*
 * Queues suspend steps and runs them in attach order on execute, then runs the single finish
 * action; a step that throws leaves execute before finish runs, and with no steps finish runs at
 * once.
 */
package app.base.core.common.helper.runner

/**
 * Runs its steps one after another; a step answers whether the run goes on (true) or stops there
 * (false). The finish action runs once the run ends either way.
 */
class StepRunner private constructor() {

    fun interface Step {
        suspend fun run(): Boolean
    }

    private val steps = ArrayList<Step>()
    private var finish: (() -> Unit)? = null

    fun onFinish(action: () -> Unit) {
        finish = action
    }

    fun attach(step: Step) {
        steps.add(step)
    }

    /** A step that lets the queued work run first, then goes on. */
    fun delay(): Step = Step {
        kotlinx.coroutines.yield()
        true
    }

    suspend fun execute() {
        for (step in steps) {
            // Example: A answers true, B false, C is never reached; A and B run, C is skipped,
            // finish runs.
            if (!step.run()) break
        }
        finish?.invoke()
    }

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}
