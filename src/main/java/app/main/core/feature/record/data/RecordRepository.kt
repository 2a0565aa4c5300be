/*
 * Saves a RecordList to JsonStore and loads it back as a Single. Both calls get their store key
 * from ByteDecryptor.decode, which is also imported under the alias StringDecoder.
 */
package app.main.core.feature.record.data

import app.cache.json.JsonStore
import app.main.core.feature.record.model.RecordList
import app.common.store.Entity
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import io.reactivex.rxjava3.core.Single

class RecordRepository {

    fun save(records: RecordList): Single<Entity>? =
        JsonStore.saveObject(StringDecoder.decode(byteArrayOf(), 239), records)

    /**
     * The key is decoded again on every call, because nothing here keeps it.
     */
    fun observeAll(): Single<RecordList> =
        JsonStore.loadObject(ByteDecryptor.decode(byteArrayOf(), 154), RecordList::class.java)

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 247)
        }
    }
}
