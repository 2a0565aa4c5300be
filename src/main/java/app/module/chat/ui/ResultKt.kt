package app.module.chat.ui

import app.config.ChartLayout

/** View types of the chat list. */
object ResultKt {
    /** A chat item (ChatItem): shown with the image row. */
    val VIEW_TYPE_CHAT: Int = ChartLayout.itemImage
}
