/*
 * Every method forwards straight to EventDispatcher without any check or state. The methods that
 * take an argument use navigateWithParams with a single-entry map, and the others use navigate
 * with only the event name.
 */
package app.storage.actions

import app.proxy.core.timing.EventDispatcher

/**
 * Sends the analytics events of the login, wallet and chat pages through EventDispatcher.
 * Each method sends one fixed event, named after the method; the reportKey methods add their
 * argument as the event's one parameter.
 */
object DiagnosticActions {

    fun reportKeyB(amount: Any) {
        // amount is typed Any and sent as its toString, so e.g. 12.5 is sent as "12.5".
        EventDispatcher.navigateWithParams("report_key_b", mapOf("amount" to amount.toString()))
    }

    fun reportKeyC(value: String) {
        // value is sent unchanged under the key "value".
        EventDispatcher.navigateWithParams("report_key_c", mapOf("value" to value))
    }

    fun reportKeyE(value: String) {
        EventDispatcher.navigateWithParams("report_key_e", mapOf("value" to value))
    }

    fun reportKeyF(value: String) {
        EventDispatcher.navigateWithParams("report_key_f", mapOf("value" to value))
    }

    fun reportKeyG(amount: Any) {
        // Like reportKeyB, it stringifies amount before sending.
        EventDispatcher.navigateWithParams("report_key_g", mapOf("amount" to amount.toString()))
    }

    fun resetIndex() {
        // The methods from here on send only the event name, with no parameters.
        EventDispatcher.navigate("reset_index")
    }

    fun flushPending() {
        EventDispatcher.navigate("flush_pending")
    }

    fun resetStats() {
        EventDispatcher.navigate("reset_stats")
    }

    fun syncRecords() {
        EventDispatcher.navigate("sync_records")
    }

    fun resetRows() {
        EventDispatcher.navigate("reset_rows")
    }

    fun flushRows() {
        EventDispatcher.navigate("flush_rows")
    }

    fun flushTable() {
        EventDispatcher.navigate("flush_table")
    }

    fun flushQueue() {
        EventDispatcher.navigate("flush_queue")
    }

    fun resetQueue() {
        EventDispatcher.navigate("reset_queue")
    }

    fun clearQueue() {
        EventDispatcher.navigate("clear_queue")
    }

    fun flushBuffer() {
        EventDispatcher.navigate("flush_buffer")
    }

    fun clearBuffer() {
        EventDispatcher.navigate("clear_buffer")
    }
}
