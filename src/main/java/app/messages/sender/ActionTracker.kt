/*
 * Each call passes a constant snake_case string to EventDispatcher.navigate, so renaming a string
 * changes the event name that is sent.
 */
package app.messages.sender

import app.proxy.core.timing.EventDispatcher

/**
 * Sends the analytics events of the tabs through EventDispatcher. Each method sends one fixed
 * event, named after the method, with no extra data.
 */
object ActionTracker {

    fun trackNews() {
        EventDispatcher.navigate("track_news")
    }

    fun trackRunning() {
        EventDispatcher.navigate("track_running")
    }
}
