package app.list.ui

import app.crypto.codec.ByteDecryptor
import app.news.data.CachedNewsRepository
import androidx.lifecycle.ViewModel as oooO
import androidx.lifecycle.ViewModelProvider as oooo000o

class NewsSingleViewModelFactory :
    oooo000o.Factory {
    override fun <T : oooO> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            throw IllegalArgumentException(ByteDecryptor.decrypt(byteArrayOf(), 173))
        }
        return NewsSingleViewModel(
            CachedNewsRepository()
        ) as T
    }
}
