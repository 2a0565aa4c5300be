package app.news.multi

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.data.CachedNewsRepository
import o0OoO.oooOoOoO.oooO
import o0OoO.oooOoOoO.oooo000o

class ViewModelFactory : oooo000o.o00o0O0 {

    override fun <T : oooO> ooOo0OoO(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NewsViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 130))
        }
        @Suppress("UNCHECKED_CAST")
        return NewsViewModel(CachedNewsRepository()) as T
    }
}
