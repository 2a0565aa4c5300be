/*
 * Forwards navigation calls as analytics events: a bare path becomes a simple event, and a path
 * with parameters becomes an event carrying them unchanged.
 */
package app.proxy.core.timing

import app.file.open.Navigator
import core.manager.EventReporter

/** EventDispatcher's listener: hands each analytics event on to the SDK's event report. */
object EventReportListener : Navigator {

    override fun navigate(path: String) {
        EventReporter.reportSimpleEvent(path)
    }

    override fun navigateWithParams(path: String, params: Map<String, String>) {
        EventReporter.reportEvent(path, params)
    }
}
