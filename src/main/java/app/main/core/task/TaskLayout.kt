/*
 * Exposes the single layout resource id that task rows are inflated from.
 */
package app.main.core.task

import com.android.bbctsuwm.zictsapple.R

/** Layout of a task row (ScoreAdapter). */
object TaskLayout {
    val itemTask = R.layout.score_task_item
}
