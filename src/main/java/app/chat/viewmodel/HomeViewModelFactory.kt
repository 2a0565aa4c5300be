/*
 * Builds the chat view models around the shared RpgRepository, choosing the class by
 * isAssignableFrom and throwing IllegalArgumentException naming the class for any other type.
 */
package app.chat.viewmodel

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.rpg.data.RpgRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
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
