package app.list.ui2

import app.news.data.NewsListApi
import app.crypto.codec.ByteDecryptor
import o0OoO.oooOoOoO.oooO
import o0OoO.oooOoOoO.oooo000o

class HotNewsViewModelFactory : oooo000o.o00o0O0 {
    override fun <T : oooO> ooOo0OoO(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(HotNewsViewModel::class.java)){@Suppress("UNCHECKED_CAST")
            return HotNewsViewModel(NewsListApi()) as T
        }
        throw IllegalArgumentException(ByteDecryptor.decryptBytes(byteArrayOf(), 60))
    }

}
