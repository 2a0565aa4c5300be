/*
 * Wraps a CompletableDeferred that is already complete when built. The private constructor leaves
 * the companion's forResult and forError as the only ways to make a Task.
 */
package lib.async.task.core

import kotlinx.coroutines.CompletableDeferred

/**
 * A result that comes later: [await] suspends until it is there, or throws its error.
 */
class Task<T> private constructor(private val result: CompletableDeferred<T>) {

    /**
     * Returns at once. For a task made by forError, it throws the stored exception.
     */
    suspend fun await(): T = result.await()

    companion object {
        /** A task that has already failed with [error]. */
        fun <T> forError(error: Exception): Task<T> =
            Task(CompletableDeferred<T>().apply { completeExceptionally(error) })

        /** A task that already holds [value]. */
        fun <T> forResult(value: T): Task<T> = Task(CompletableDeferred(value))
    }
}
