/*
 * Builds NewsMultiViewModel with a new CachedNewsRepository when ViewModelProvider asks for it.
 */
package app.news.multi

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.data.CachedNewsRepository
import app.news.multi.NewsMultiViewModel as NewsViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that NewsMultiViewModel can't be assigned to is rejected with an exception.
        if (!modelClass.isAssignableFrom(NewsViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 130))
        }
        @Suppress("UNCHECKED_CAST")
        return NewsViewModel(CachedNewsRepository()) as T
    }
}
