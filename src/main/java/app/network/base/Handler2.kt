/*
 * For each folder, the size is the sum of the lengths of every file beneath it, at any depth. Null
 * entries and entries that are not directories get no callback. The folder list is read again on
 * every execute call.
 */
package app.network.base

import app.core.model.Consumer
import app.core.model.Shelf
import java.io.File

/**
 * The cache scanner of the cleaning scenes: [execute] hands one [Shelf] per cache folder
 * (its path in subtitle, its size in bytes in timestamp), [clearCache] empties that folder.
 * It only sees the folders it is given, which are this app's own.
 */
class Handler2(private val folders: () -> List<File?>) {

    fun execute(callback: Consumer<Shelf>) {
        for (folder in folders()) {
            if (folder == null || !folder.isDirectory) continue
            val size = folder.walkTopDown().filter { it.isFile }.sumOf { it.length() }
            callback.accept(Shelf(label = folder.name, subtitle = folder.path, timestamp = size))
        }
    }

    fun clearCache(shelf: Shelf) {
        // Deletes each child of the folder named by the shelf's subtitle but keeps the folder
        // itself. listFiles returns null for a missing or unreadable path, in which case nothing
        // is deleted.
        File(shelf.subtitle).listFiles()?.forEach { it.deleteRecursively() }
    }
}
