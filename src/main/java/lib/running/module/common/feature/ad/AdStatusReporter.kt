/*
 * Each call passes the constant key ad_status_report to EventDispatcher.navigate, and it takes and
 * returns nothing.
 */
package lib.running.module.common.feature.ad

import app.proxy.core.timing.EventDispatcher

/** Reports that an ad the dialog chain waits for has started loading. */
object AdStatusReporter {
    fun report() {
        EventDispatcher.navigate("ad_status_report")
    }
}
