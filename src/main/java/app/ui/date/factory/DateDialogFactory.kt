/*
 * Persists a TimedItemList through JsonStore.saveObject and reads it back with loadObject, both
 * returning RxJava Single values and each using a key from StringDecoder.decryptString.
 */
package app.ui.date.factory

import app.common.store.Entity
import app.cache.json.JsonStore
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.model.list.TimedItemList
import io.reactivex.rxjava3.core.Single

class DateDialogFactory {
    /**
     * The result type is nullable, so callers must handle null before subscribing.
     */
    fun save(timedItemList: TimedItemList): Single<Entity>? {
        return JsonStore.saveObject(StringDecoder.decryptString(byteArrayOf(), 68), timedItemList)
    }
    fun load(): Single<TimedItemList> = JsonStore.loadObject(StringDecoder.decryptString(byteArrayOf(), 9),
            TimedItemList::class.java)

    companion object {
        init {
            // Decrypts a string when the class loads; the result is not used.
            ByteDecryptor.decrypt(byteArrayOf(), 23)
        }
    }
}
