/*
 * Gathers four drawable resource ids behind one object, so code that binds a row picks between the
 * active and done button art and the two icons here.
 */
package app.main.core.task

import com.android.bbctsuwm.zictsapple.R

/** Art of a task row: its claim button's two states and its two icons (ScoreAdapter). */
object TaskDrawables {
    val buttonActive = R.drawable.task_button_active
    val buttonDone = R.drawable.task_button_done
    val iconSpecial = R.drawable.task_icon_special
    val iconNormal = R.drawable.task_icon_normal
}
