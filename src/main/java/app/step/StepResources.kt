/*
 * Three holder objects keep the resource ids for one day row of the step page's list, so other
 * code reads these names instead of R directly. Each value is read from R when its object is first
 * used.
 */
package app.step

import com.android.bbctsuwm.zictsapple.R

/** The layout of a day in the step page's day list. */
object StepLayouts {
    val itemProgress: Int = R.layout.item_step_progress
}

/** The views of a day in the day list: its date and its bar. */
object StepIds {
    val dateText: Int = R.id.stepDate
    val progressBar: Int = R.id.stepProgress
}

/** The colours of a day in the day list: the selected day and the others. */
object StepColors {
    /**
     * The two colours are resource ids, not colour values, so callers must resolve them through
     * resources.
     */
    val completedColor: Int = R.color.step_bar_done
    val pendingColor: Int = R.color.step_bar
}
