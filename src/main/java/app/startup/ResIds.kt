package app.startup

import com.android.bbctsuwm.zictsapple.R

/** The view ids the code names through this holder. */
object ResIds {
    val task_name = R.id.task_name
    val task_icon = R.id.task_icon
    val task_progress = R.id.task_progress
    val media_artwork = R.id.media_artwork
    val media_title = R.id.media_title
    val containerId = R.id.chargeContainer
    val actionText = R.id.actionText
}
