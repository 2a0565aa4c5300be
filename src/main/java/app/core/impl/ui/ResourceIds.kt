/*
 * Gathers view ids from the generated R class under shorter names in one object; each is read from
 * R once, when the object first loads, and never changes afterwards.
 */
package app.core.impl.ui

import com.android.bbctsuwm.zictsapple.R

/**
 * View ids of the news pages, the feed and the hot-news home-screen widget.
 */
object ResourceIds {
    val fragmentContainer = R.id.fragmentContainer
    val adContainer = R.id.adContainer

    // hot-news widget
    val titleText = R.id.titleText
    val contentArea = R.id.contentArea
    val refreshButton = R.id.refreshButton
    val listView = R.id.listView
    val dateText = R.id.dateText
    val weekdayText = R.id.weekdayText
    val dateSubText = R.id.dateSubText

    // hot-news widget list item
    val itemRoot = R.id.itemRoot
    val itemTitle = R.id.itemTitle
    val itemDivider = R.id.itemDivider
    val emptyText = R.id.emptyText
}
