/*
 * Wraps JsonStore so the reading catalog can be loaded and saved as RxJava Singles, each call
 * using a storage key decoded at call time.
 */
package app.reader.module.feature.history.data

import app.common.store.Entity
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.cache.json.JsonStore
import app.movement.model.MovementDb as Catalog
import io.reactivex.rxjava3.core.Single

/**
 * HistoryRepository 是一個數據持久化管理類，用於處理閱讀歷史記錄的保存和加載操作。
 * 該類使用 JsonStore 工具類來實現保存和讀取。
 */
class HistoryRepository {

    // 從 JsonStore 中加載閱讀歷史記錄
    fun loadRecords(): Single<Catalog> {
        // Emits the stored JSON object read back as a Catalog.
        return JsonStore.loadObject(StringDecoder.decode(byteArrayOf(), 226), Catalog::class.java)
    }

    // 將閱讀歷史記錄保存到 JsonStore 中
    fun saveRecord(catalog: Catalog): Single<Entity>? {
        // The return type allows null, and ReadingHistoryViewModel uses safe calls on it.
        return JsonStore.saveObject(ByteDecryptor.decode(byteArrayOf(), 23), catalog)
    }

    /**
     * The decoded value is discarded rather than stored.
     */
    companion object {
        init {
            // 類加載時執行一次字符串解碼
            ByteDecryptor.decode(byteArrayOf(), 136)
        }
    }

}
