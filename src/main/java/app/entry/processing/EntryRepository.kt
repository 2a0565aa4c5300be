/*
 * Exposes one lazily created repository whose processEntries passes keys to its own EntryProcessor
 * and returns the loaded, normalized items.
 */
package app.entry.processing

import com.example.app.data.model.ListItem

/**
 * Entry repository - delegates to [EntryProcessor] for ListItem normalization.
 */
class EntryRepository : Processor {

    private val entryProcessor: EntryProcessor = EntryProcessor()

    fun processEntries(entries: List<String>): List<ListItem> {
        return entryProcessor.loadEntries(entries)
    }

    companion object {
        /**
         * The default lazy mode synchronizes creation, so concurrent first calls get the same
         * instance.
         */
        private val lazyInstance: Lazy<EntryRepository> = lazy { EntryRepository() }

        fun getInstance(): EntryRepository = lazyInstance.value
    }
}
