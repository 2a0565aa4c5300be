package app.chat.viewmodel

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.rpg.data.RpgRepository
import androidx.lifecycle.ViewModel as oooO
import androidx.lifecycle.ViewModelProvider as oooo000o

class HomeViewModelFactory : oooo000o.Factory {
    override fun <T : oooO> create(c: Class<T>): T {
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
