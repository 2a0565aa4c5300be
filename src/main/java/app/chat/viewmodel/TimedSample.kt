/*
 * Holds one daily sample, which Gson turns to and from JSON.
 */
package app.chat.viewmodel

data class TimedSample(val active: Boolean, val count: Int, val timestamp: Long, val score: Double)
