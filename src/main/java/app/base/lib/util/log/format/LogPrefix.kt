/*
 * Example: on the main thread the prefix is "[main] ".
 */
package app.base.lib.util.log.format

/**
 * The prefix of a log line: the thread it is written on.
 */
object LogPrefix {

    fun build(): String = "[" + Thread.currentThread().name + "] "
}
