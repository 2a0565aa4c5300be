/*
 * Wraps one process-wide coroutine scope behind a single launch entry point, so callers never hold
 * the scope itself.
 */
package app.network.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs network work that outlives any screen: on the IO dispatcher, where one failed job does
 * not cancel the others.
 */
object NetworkScope {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each call returns its own Job, which the caller can cancel.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
