/*
 * Holds a preview of a session list. setItems trims the list, then derives mode and summary from
 * it, so those stay consistent only while items change through setItems; mode is 1 until then.
 */
package app.model2

import app.session.model.SessionInfo

class ListPreview {
    private var mode: Int = 1
    private var title: String = ""
    private var summary: String = ""
    private var items: List<SessionInfo?>? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun getMode(): Int {
        return mode
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun getTitle(): String {
        return title
    }

    fun getSummary(): String {
        return summary
    }

    fun getItems(): List<SessionInfo?>? {
        return items
    }

    fun setItems(items: List<SessionInfo?>?) {
        this.items = run {
            // For example, 10 items keep only the first 8, while a null list or one of 8 or fewer
            // is stored as given.
            if ((items?.size ?: 0) > MAX_SIZE) {
                items?.subList(0, MAX_SIZE)
            } else {
                items
            }
        }
        // 2 when there is nothing to show, 3 otherwise
        mode = if (items.isNullOrEmpty()) 2 else 3
        updateSummary()
    }


    fun updateSummary() {
        // This is empty when the list is null or empty, or when the first entry or its iconUrl is
        // null.
        summary = items?.getOrNull(0)?.iconUrl ?: ""
    }

    class Placeholder

    companion object {
        const val MAX_SIZE = 8
    }
}
