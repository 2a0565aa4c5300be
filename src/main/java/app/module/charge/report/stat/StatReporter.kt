/*
 * Passes the caller's event string unchanged to EventDispatcher.navigate, with no checks of its
 * own.
 */
package app.module.charge.report.stat

import app.proxy.core.timing.EventDispatcher

/** Reports the charge screen's events through the app's event bus. */
object StatReporter {
    fun report(event: String) {
        EventDispatcher.navigate(event)
    }
}
