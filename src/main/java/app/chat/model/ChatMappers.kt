/*
 * Extension functions turn chat API records into UI models: messages into list rows or detail view
 * models, and sessions into conversation beans. Each call builds new objects and wraps readState
 * in its own ObservableInt.
 */
package app.chat.model

import androidx.databinding.ObservableInt
import com.mc.cpyr.chat.bean.ConversationBean
import api.request.params.ChatMessage
import api.request.params.ChatSession

fun ChatMessage.toItemDetail(): MessageItemViewModel {
    val vm = MessageItemViewModel(
        title = head,
        subtitle = senderName,
        summary = text,
        readState = ObservableInt(readState),
        position = messageId,
        type = type
    )
    return vm
}

fun ChatMessage.toChatItem(): ChatItem {
    val unread = ObservableInt(readState)
    return ChatItem(
        title = head,
        subtitle = senderName,
        summary = text,
        unreadCount = unread,
        type = messageId
    )
}

/**
 * sessionId is turned into a String to fit the bean.
 */
fun ChatSession.toConversationBean(): ConversationBean =
    ConversationBean(peerId, sessionId.toString(), sessionName, sessionIcon)
