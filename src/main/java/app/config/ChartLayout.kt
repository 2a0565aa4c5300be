/*
 * Names the layout ids the chat screens inflate, so callers refer to these fields and not to R
 * directly.
 */
package app.config

import com.android.bbctsuwm.zictsapple.R

/** Layouts of the chat lists. */
object ChartLayout {
    /** A chat item with its picture (ChatItem). */
    val itemImage: Int = R.layout.item_chat_image

    /** A message of the group (MessageItemViewModel). */
    val itemDetail: Int = R.layout.item_chat_detail

    /**
     * Same id as itemDetail, so both names inflate one layout.
     */
    val messageItem: Int = itemDetail

    /** The hint a guide shows beside a new red packet (ChartComponent). */
    val chartGuide: Int = R.layout.chat_guide

    /** The popularity page (PopularityFragment). */
    val fragmentPopularity: Int = R.layout.fragment_popularity
}
