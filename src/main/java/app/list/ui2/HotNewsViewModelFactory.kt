package app.list.ui2

import app.news.data.NewsListApi
import app.crypto.codec.ByteDecryptor
import androidx.lifecycle.ViewModel as oooO
import androidx.lifecycle.ViewModelProvider as oooo000o

class HotNewsViewModelFactory : oooo000o.Factory {
    override fun <T : oooO> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(HotNewsViewModel::class.java)){@Suppress("UNCHECKED_CAST")
            return HotNewsViewModel(NewsListApi()) as T
        }
        throw IllegalArgumentException(ByteDecryptor.decryptBytes(byteArrayOf(), 60))
    }

}
