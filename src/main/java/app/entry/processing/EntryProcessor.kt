/*
 * Loads list items for a set of keys through the database's entry mapper, then cleans their path
 * and title in place. The mapper is fetched on first use and reused after that. normalizeEntries
 * changes the items it is given rather than building new ones, so loadEntries returns the same
 * list the mapper produced.
 */
package app.entry.processing

import app.api.Mapper
import app.config.remote.RemoteConfig
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.example.app.data.model.ListItem
import com.vellafen.api.db.JunkDatabase

/**
 * Loads and normalizes entries from the persistence layer.
 */
class EntryProcessor : Processor {

    /** LazyThreadSafetyMode.SYNCHRONIZED */
    private val entryStoreLazy: Lazy<Mapper> = lazy {
        JunkDatabase.getInstance().entryMapper()
    }

    fun loadEntries(keys: List<String>): List<ListItem> {
        val entities = getEntryStore().map(keys)
        normalizeEntries(entities)
        return entities
    }

    // Normalize path and title of each ListItem and strip a decoded substring from them
    fun normalizeEntries(entities: List<ListItem>?): List<ListItem>? {
        // A null list is returned unchanged. A null or empty path or title is left as it is.
        if (entities != null) {
            for (entry in entities) {
                val normalizedPath = entry.path
                val normalizedTitle = entry.title

                if (!normalizedPath.isNullOrEmpty()) {
                    val sentinel1 = StringDecoder.decode(byteArrayOf(), 211)
                    entry.path = RemoteConfig.normalize(normalizedPath).replace(sentinel1, "")
                }
                if (!normalizedTitle.isNullOrEmpty()) {
                    val sentinel2 = ByteDecryptor.decryptBytes(byteArrayOf(), 42)
                    entry.title = RemoteConfig.normalize(normalizedTitle).replace(sentinel2, "")
                }
            }
        }

        return entities
    }

    fun getEntryStore(): Mapper {
        return entryStoreLazy.value
    }
}
