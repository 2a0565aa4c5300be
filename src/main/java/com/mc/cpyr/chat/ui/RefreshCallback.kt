package com.mc.cpyr.chat.ui

import com.app.core.chat.ChatItemType
import app.list.holder.DetailAdapter
import app.chat.model.ChatItem
import app.chat.model.MessageItemViewModel
import o0OoO0OO.O0oOOOO.ooOo0OoO.ooOo0OoO.ooOo0OoO.oOOooooO.O00O0000_2
import o0OoO0OO.o0000oo.o0Ooo0oO.ooOo0OoO.o00o0O0.O00O0000.Ooo0Oo0
import o0OoO0OO.o0000oo.o0Ooo0oO.ooOo0OoO.o00o0O0.O00O0000.o0Ooo0oO
import app.crypto.codec.ByteDecryptor

class RefreshCallback(
    private val adapter: DetailAdapter,
    private val fragment: HomeFragment
) : O00O0000_2 {

    override fun ooOo0OoO() {
        if (o0Ooo0oO.ooOo0OoO(1)) {
            Ooo0Oo0.oO0OoOOO(ByteDecryptor.ooOo0OoO(byteArrayOf(), 207) + DetailAdapter::class.java.simpleName)
                .O00O0000(ByteDecryptor.ooOo0OoO(byteArrayOf(), 98).toString())
        }
        // The first item of the list decides where the next load starts.
        val item = adapter.o0000Oo0()[0] as o0OoO0OO.O0oOOOO.ooOo0OoO.ooOo0OoO.ooOo0OoO.Ooo0Oo0.ooOo0OoO
        val position: Int
        if (item.ooOo0OoO() == ChatItemType.CHAT) {
            position = (item as ChatItem).type
        } else {
            position = (item as MessageItemViewModel).position
        }
        fragment.viewModel.loadConversations(fragment.sessionId!!, position, true)
    }
}
