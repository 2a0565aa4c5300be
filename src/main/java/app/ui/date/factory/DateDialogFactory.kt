package app.ui.date.factory

import app.common.store.Entity
import app.cache.json.JsonStore
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.model.list.TimedItemList
import io.reactivex.rxjava3.core.Single as o0OO0O0_2

class DateDialogFactory {
    fun save(timedItemList: TimedItemList): o0OO0O0_2<Entity>? {
        return JsonStore.saveObject(StringDecoder.decryptString(byteArrayOf(), 68), timedItemList)
    }
    fun load(): o0OO0O0_2<TimedItemList> = JsonStore.loadObject(StringDecoder.decryptString(byteArrayOf(), 9),
            TimedItemList::class.java)

    companion object {
        init {
            // Decrypts a string when the class loads; the result is not used.
            ByteDecryptor.decrypt(byteArrayOf(), 23)
        }
    }
}
