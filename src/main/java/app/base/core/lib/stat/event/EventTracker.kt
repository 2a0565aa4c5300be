/*
 * The event name doubles as the single key of the parameter map, e.g. track("open", "home") sends
 * {open=home}.
 */
package app.base.core.lib.stat.event

import app.proxy.core.timing.EventDispatcher

/** Reports an event with its value through the app's event bus. */
object EventTracker {
    fun track(event: String, value: String) {
        EventDispatcher.track(event, mapOf(event to value))
    }
}
