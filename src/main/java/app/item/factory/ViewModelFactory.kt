/*
 * Supplies view models to a ViewModelProvider. It can only create PhraseViewModel, and any other
 * requested class throws IllegalArgumentException.
 */
package app.item.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor as StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // When this check passes, T is PhraseViewModel or a supertype of it, so the unchecked cast
        // below holds.
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 204))
    }
}
