/*
 * Supplies HotNewsViewModel to ViewModelProvider, building it with a new NewsListApi each time one
 * is requested.
 */
package app.list.ui2

import app.news.data.NewsListApi
import app.crypto.codec.ByteDecryptor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HotNewsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(HotNewsViewModel::class.java)){@Suppress("UNCHECKED_CAST")
            return HotNewsViewModel(NewsListApi()) as T
        }
        // Any class not assignable from HotNewsViewModel is rejected with
        // IllegalArgumentException.
        throw IllegalArgumentException(ByteDecryptor.decryptBytes(byteArrayOf(), 60))
    }

}
