/*
 * Fixed values that a group message item reads: a drawable id, and ints parsed once from hex
 * colour strings when the object is first used.
 */
package app.config

import android.graphics.Color
import com.android.bbctsuwm.zictsapple.R

/** Defaults of a group message item (MessageItemViewModel). */
object AdCallback {
    /** The picture shown until the sender's head is loaded. */
    val defaultSortOrder: Int = R.drawable.chat_avatar_default

    val normalColor: Int = Color.parseColor("#FFE94B3C")

    val clickedColor: Int = Color.parseColor("#FFF5A99F")

    val textSize: Int = Color.parseColor("#FF333333")

    val dividerColor: Int = Color.parseColor("#FF999999")
}
