package app.chat.viewmodel

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.rpg.data.RpgRepository
import o0OoO.oooOoOoO.oooO
import o0OoO.oooOoOoO.oooo000o

class HomeViewModelFactory : oooo000o.o00o0O0 {
    override fun <T : oooO> ooOo0OoO(c: Class<T>): T {
        val repository = RpgRepository.getInstance()
        val viewModel = when {
            c.isAssignableFrom(ChatListViewModel::class.java) -> ChatListViewModel(repository)
            c.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(repository)
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 208) + c.name)
        }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
