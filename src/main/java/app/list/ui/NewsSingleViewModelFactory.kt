/*
 * Builds NewsSingleViewModel instances for a ViewModelProvider, giving each one its own new
 * CachedNewsRepository.
 */
package app.list.ui

import app.crypto.codec.ByteDecryptor
import app.news.data.CachedNewsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewsSingleViewModelFactory :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Classes that NewsSingleViewModel cannot be assigned to are rejected, so the unchecked
        // cast below runs only for supported types.
        if (!modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            throw IllegalArgumentException(ByteDecryptor.decrypt(byteArrayOf(), 173))
        }
        return NewsSingleViewModel(
            CachedNewsRepository()
        ) as T
    }
}
