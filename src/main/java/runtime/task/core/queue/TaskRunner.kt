/*
 * Implementations pick the thread and timing, so command may run after execute returns.
 */
package runtime.task.core.queue

/**
 * Runs the tasks handed to it.
 */
interface TaskRunner {

    fun execute(command: Runnable)
}
