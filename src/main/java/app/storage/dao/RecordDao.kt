/*
 * Declares the chat message queries. insertAll and updateAll take any number of messages, and
 * updateAll returns an Int. findFirst is nullable, so callers must handle a missing message.
 */
package app.storage.dao

import androidx.room.Dao
import api.request.params.ChatMessage

/**
 * 聊天记录表的 Dao（实现见 RecordDaoImpl）
 */
@Dao
interface RecordDao {
    fun insertAll(vararg users: ChatMessage)

    fun updateAll(vararg users: ChatMessage): Int

    fun countRange(min: Int, max: Int): Int

    fun findFirst(): ChatMessage?

    fun queryByLimit(limit: Int): List<ChatMessage>

    fun queryByPrefix(head: String, label: Int): List<ChatMessage>

    fun queryByName(senderName: String): List<ChatMessage>

    fun queryPage(name: String, min: Int, max: Int): List<ChatMessage>

    fun queryAllNamed(type: String): List<ChatMessage>
}
