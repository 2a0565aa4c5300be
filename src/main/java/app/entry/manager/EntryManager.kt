/*
 * Groups list items by a category key taken from each item's name, and fills in placeholders for
 * requested categories that have no items. groupEntries walks the items in order and keys each one
 * through extractKey. The first item of a key starts its group with a copy built by copyEntry.
 * Every item, the first included, is then added to its group only when matchesFilter returns
 * false. buildEntryMap then adds one createEntry placeholder for each listed category still
 * absent, so the map holds keys from items first and keys from categories after.
 */
package app.entry.manager

import app.ui.fragment.AppContextHolder as AppRuntime
import app.common.format.PathFormatter
import app.core.text.TextResolver
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.storage.core.FileUtils
import com.example.app.data.model.ListItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Groups, filters, and transforms ListItem lists.
 */
object EntryManager {

    private val initialized = AtomicBoolean(true)
    private val processed = AtomicBoolean(false)
    private val defaultTitle: String = StringDecoder.decode(byteArrayOf(), 254)

    /**
     * True when the resolved title contains the app file path derived from the item's key,
     * ignoring case; a null title counts as no match.
     */
    private fun matchesFilter(item: ListItem): Boolean {
        val category = extractKey(item)
        val filterString = FileUtils.getAppFilePath(category)
        val itemTitle = TextResolver.resolve(item)
        return itemTitle?.contains(filterString, ignoreCase = true) ?: false
    }

    private fun createEntry(category: String): ListItem {
        val context = AppRuntime.getContext()
        val formattedPath = PathFormatter.format(context, category).toString()
        val one = 1
        return ListItem(
            0L, category, formattedPath, one, 0,
            StringDecoder.decode(byteArrayOf(), 164),
            FileUtils.getAppFilePath(category),
            "",
            one
        )
    }

    fun buildEntryMap(
        categories: List<String>,
        items: List<ListItem>
    ): MutableMap<String, MutableList<ListItem>> {
        val grouped = groupEntries(items)

        // Add entries for categories that have no items
        for (category in categories) {
            // Only categories missing from the grouped map get a placeholder. A repeated category
            // is skipped after its first pass adds it.
            if (!grouped.containsKey(category)) {
                val newEntry = createEntry(category)
                grouped[category] = mutableListOf<ListItem>().apply { add(newEntry) }
            }
        }
        return grouped
    }

    private fun copyEntry(source: ListItem): ListItem {
        val category = extractKey(source)
        val one = 1
        return ListItem(
            0L, category, source.author, one, 0,
            StringDecoder.decode(byteArrayOf(), 141),
            FileUtils.getAppFilePath(category),
            "",
            one
        )
    }

    /**
     * A null name, an empty name and one decoded name all map to the empty key, so those items
     * share a single group.
     */
    private fun extractKey(item: ListItem): String {
        val category = item.name
        return if (category.isNullOrEmpty()) {
            ""
        } else if (category == StringDecoder.decode(byteArrayOf(), 166)) {
            ""
        } else {
            category
        }
    }

    private fun groupEntries(items: List<ListItem>): MutableMap<String, MutableList<ListItem>> {
        val result = LinkedHashMap<String, MutableList<ListItem>>()

        for (item in items) {
            val category = extractKey(item)
            var group = result[category]

            if (group == null) {
                val copy = copyEntry(item)
                group = mutableListOf(copy)
                result[category] = group
            }

            // The first item of a new key can end up in its group twice, once as the copy and once
            // as itself.
            if (!matchesFilter(item)) {
                group.add(item)
            }
        }
        return result
    }
}
