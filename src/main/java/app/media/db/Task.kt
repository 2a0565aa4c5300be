/*
 * Named suspending job that reports success as a Boolean.
 */
package app.media.db

data class Task(
    val name: String,
    val block: suspend () -> Boolean
) {
    companion object

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var state: Int = 1
}
