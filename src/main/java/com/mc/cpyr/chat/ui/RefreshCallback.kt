/*
 * Loads older conversations when the list is pulled at its top, by reading a position from the
 * first adapter item according to its type and passing it to the view model with the fragment's
 * session id.
 */
package com.mc.cpyr.chat.ui

import com.app.core.chat.ChatItemType
import app.list.holder.DetailAdapter
import app.chat.model.ChatItem
import app.chat.model.MessageItemViewModel
import com.chad.library.adapter.base.listener.OnUpFetchListener
import o0OoO0OO.o0000oo.o0Ooo0oO.ooOo0OoO.o00o0O0.O00O0000.Ooo0Oo0
import o0OoO0OO.o0000oo.o0Ooo0oO.ooOo0OoO.o00o0O0.O00O0000.o0Ooo0oO
import app.crypto.codec.ByteDecryptor

class RefreshCallback(
    private val adapter: DetailAdapter,
    private val fragment: HomeFragment
) : OnUpFetchListener {

    override fun onUpFetch() {
        if (o0Ooo0oO.ooOo0OoO(1)) {
            Ooo0Oo0.oO0OoOOO(ByteDecryptor.ooOo0OoO(byteArrayOf(), 207) + DetailAdapter::class.java.simpleName)
                .O00O0000(ByteDecryptor.ooOo0OoO(byteArrayOf(), 98).toString())
        }
        // The first item of the list decides where the next load starts.
        val item = adapter.data[0] as com.chad.library.adapter.base.entity.MultiItemEntity
        val position: Int
        // CHAT items supply their type field as the position, and every other item is cast to
        // MessageItemViewModel and supplies its position.
        if (item.itemType == ChatItemType.CHAT) {
            position = (item as ChatItem).type
        } else {
            position = (item as MessageItemViewModel).position
        }
        // The !! throws if sessionId is still null at this point.
        fragment.viewModel.loadConversations(fragment.sessionId!!, position, true)
    }
}
