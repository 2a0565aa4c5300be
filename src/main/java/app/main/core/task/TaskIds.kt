/*
 * Keeps four view resource ids in one object for code that looks up a row's views.
 */
package app.main.core.task

import com.android.bbctsuwm.zictsapple.R

/** View ids of a task row (ScoreAdapter). */
object TaskIds {
    val iconImage = R.id.iconImage
    val progressText = R.id.progressText
    val rewardText = R.id.rewardText
    val actionButton = R.id.actionButton
}
