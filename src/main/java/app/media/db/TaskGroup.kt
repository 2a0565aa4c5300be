/*
 * Named, labelled group whose task list may be null.
 */
package app.media.db

data class TaskGroup(
    val name: String,
    val label: String,
    val tasks: List<Task>?,
)
