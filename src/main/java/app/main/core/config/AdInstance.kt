package app.main.core.config

import com.android.bbctsuwm.zictsapple.R

/** View ids of the chat list rows (DetailAdapter). */
object AdInstance {
    val coverImage: Int = R.id.coverImage
    val titleText: Int = R.id.titleText
    val summaryText: Int = R.id.summaryText
    val primaryAction: Int = R.id.primaryAction
    val secondaryText: Int = R.id.secondaryText
    val secondaryAction: Int = R.id.secondaryAction
}
