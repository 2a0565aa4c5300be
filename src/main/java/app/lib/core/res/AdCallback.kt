package app.lib.core.res

import com.android.bbctsuwm.zictsapple.R

/** Drawables of the conversation list. */
object AdCallback {
    /** The picture shown when a conversation's own head can't be loaded. */
    val user_portrait68: Int = R.drawable.chat_avatar_default
}
