package app.module.chat.ui

import com.android.bbctsuwm.zictsapple.R

/** Defaults of the chat list items. */
object ChatDefaults {
    /** The icon shown until a chat item's own picture is loaded. */
    val DEFAULT_ICON_RES: Int = R.drawable.chat_avatar_default
}
