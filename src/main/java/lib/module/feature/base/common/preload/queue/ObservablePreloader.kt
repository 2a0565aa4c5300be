/*
 * Each method passes one constant key to EventDispatcher.navigate. The calls take no arguments, so
 * a repeated call sends the same key again.
 */
package lib.module.feature.base.common.preload.queue

import app.proxy.core.timing.EventDispatcher

/**
 * Sends the analytics events of the popularity page through EventDispatcher; each method sends
 * one fixed event, named after the method.
 */
object ObservablePreloader {

    fun flushQueueAll() {
        EventDispatcher.navigate("flush_queue_all")
    }

    fun clearRows() {
        EventDispatcher.navigate("clear_rows")
    }
}
