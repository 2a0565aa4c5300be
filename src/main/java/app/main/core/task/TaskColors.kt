/*
 * Exposes two colour resource ids as read-only properties, so callers refer to each in one place.
 */
package app.main.core.task

import com.android.bbctsuwm.zictsapple.R

/** Colours of a task row's progress: done, or under way (ScoreAdapter). */
object TaskColors {
    val completeColor = R.color.task_complete
    val progressColor = R.color.task_progress
}
