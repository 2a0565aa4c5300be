package app.list.ui

import app.crypto.codec.ByteDecryptor
import app.news.data.CachedNewsRepository
import o0OoO.oooOoOoO.oooO
import o0OoO.oooOoOoO.oooo000o

class NewsSingleViewModelFactory :
    oooo000o.o00o0O0 {
    override fun <T : oooO> ooOo0OoO(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            throw IllegalArgumentException(ByteDecryptor.decrypt(byteArrayOf(), 173))
        }
        return NewsSingleViewModel(
            CachedNewsRepository()
        ) as T
    }
}
