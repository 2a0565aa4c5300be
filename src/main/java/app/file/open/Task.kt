/*
 * Single-method contract for a unit of work run through execute, taking no argument and returning
 * nothing.
 */
package app.file.open

interface Task {
    fun execute()
}
