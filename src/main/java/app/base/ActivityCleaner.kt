/*
 * Copies the tracked activities into a list before finishing them, so finishing does not change
 * the list being walked.
 */
package app.base

import app.lifecycle.tracker.ActivityTracker

/**
 * Closes the open activities (those [ActivityTracker] keeps) once an ad page is done; with
 * keepTop the top one stays open.
 */
class ActivityCleaner private constructor() {

    fun finishActivities(keepTop: Boolean) {
        val activities = ActivityTracker.getInstance().activities.toList()
        // With keepTop the last entry in the tracker's order stays open. An empty list closes
        // nothing.
        val closing = if (keepTop) activities.dropLast(1) else activities
        closing.forEach { it.finish() }
    }

    companion object {
        val instance: ActivityCleaner by lazy { ActivityCleaner() }
    }
}
