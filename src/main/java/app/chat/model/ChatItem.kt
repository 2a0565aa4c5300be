/*
 * Models one chat list row: display texts, an observable unread counter, a type code and an icon
 * resource, under a constant adapter view type.
 */
package app.chat.model

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.module.chat.ui.ChatDefaults
import app.module.chat.ui.ResultKt
import app.base.adapter.Identified

data class ChatItem(
    var title: String = "",
    var subtitle: String = "",
    var summary: String = "",
    var unreadCount: ObservableInt = ObservableInt(0),
    var type: Int = 0,
    var iconRes: Int = ChatDefaults.DEFAULT_ICON_RES
) : Identified {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val viewType: Int = ResultKt.VIEW_TYPE_CHAT

    init {
        // Created but not retained.
        ObservableField("")
    }
}
