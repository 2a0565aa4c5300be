/*
 * Forwards each event and its parameters unchanged to EventDispatcher.
 */
package app.ad.stats.report

import app.proxy.core.timing.EventDispatcher

/** Reports [event] with the flow's [params]. */
fun track(event: String, params: Map<String, String>) {
    EventDispatcher.track(event, params)
}
