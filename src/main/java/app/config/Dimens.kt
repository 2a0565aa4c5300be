/*
 * Holds the chat list's item size as a dimension resource id, not as a pixel value.
 */
package app.config

import com.android.bbctsuwm.zictsapple.R

/** Dimensions of the chat lists. */
object Dimens {
    val messageItemSize: Int = R.dimen.chat_message_item_size
}
