/*
 * Declares a channel's suspendable result, enabled state, delay and priority.
 */
package app.core.channel

interface Channel
{
    suspend fun awaitResult(): Boolean
    fun setEnabled(value: Boolean)
    fun isEnabled(): Boolean
    fun getDelay(param: Int): Long
    fun getPriority(offset: Boolean): Int

}
