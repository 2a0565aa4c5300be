/*
 * Adapts a TaskRunner to Java's Executor interface, forwarding each command unchanged.
 */
package app.exec

import java.util.concurrent.Executor
import runtime.task.core.queue.TaskRunner

class TaskExecutor(
    private val delegate: TaskRunner
) : Executor {

    override fun execute(command: Runnable) {
        delegate.execute(command)
    }
}
