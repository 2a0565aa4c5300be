/*
 * Returns event names as fixed strings through functions, so each call gives the same name.
 */
package app.base.common.stats.report.events

/** Names of the events the requests report (the real names are hidden). */
object TrackEvents {
    fun requestError(): String = "request_error"
}
