package app.chat.raw

import app.chat.model.MsgKey

fun ItemDetail.toEntity(): MsgKey {
    // caption always throws, so nothing after it is reached.
    caption
    throw NullPointerException()
}
