/*
 * Walks the document tree behind a saved storage-access tree URI and turns the files it finds into
 * MediaItem objects, grouped into one Shelf per requested folder. For each folder entry, scan
 * calls loadTree, which descends through scanChildren, scanFolder, loadFromUri and scanDocument,
 * and each level hands the items it finds to a BiConsumer. scan then drops repeated URIs and gives
 * the result to the listener. The inherited running flag is checked at every level, so clearing it
 * ends the walk early, and skipNext makes a single scan call return without doing anything.
 */
package app.scan

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.common.util.callback.Callback
import app.core.model.BiConsumer
import app.core.model.MediaItem
import app.core.model.Shelf
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.storage.core.StorageAccessHelper
import app.ui.fragment.AppHolder
import app.ui.util.PackageUtils
import com.example.app.data.model.ListItem

class DocumentLoader : BaseScanner() {

    companion object {
        init {
            // Runs one decode call when the class is first initialised, and its result is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 249)
        }
    }

    /**
     * Each map key is a folder path and its value holds the list items to look for under it.
     * Shelves are delivered synchronously, one per key, in map iteration order, and playlistId
     * becomes each Shelf's type.
     */
    override fun scan(
        folders: Map<String, List<ListItem>>,
        listener: Callback<Shelf>,
        playlistId: Int
    ) {
        // getAndSet consumes a pending skip, so the skip affects only this call and the next call
        // scans normally.
        if (this.skipNext.getAndSet(false)) return

        this.running.set(true)
        val globalStart = System.currentTimeMillis()

        for ((folderUri, items) in folders) {
            // Returning here ends the whole scan, so folders not yet visited get no shelf and the
            // final timing log is not written.
            if (!this.running.get()) return

            val items2 = ArrayList<MediaItem>()
            var totalDuration = 0L
            val folderStart = System.currentTimeMillis()

            val ctx = AppHolder.getInstance()
            // The callback adds to items2 and totalDuration through the closure and ignores its
            // first (path) argument.
            loadTree(
                ctx,
                items,
                folderUri,
                BiConsumer { _, mediaItem ->
                    items2.add(mediaItem!!)
                    // mediaItem!! throws on a null item. The summed duration later becomes the
                    // Shelf timestamp.
                    totalDuration += mediaItem.duration
                })
            val icon = PackageUtils.INSTANCE.getIcon(ctx, folderUri)
            val limit = ArrayList<MediaItem>()
            val seen = HashSet<Uri>()
            val filtered = ArrayList<MediaItem>()
            // keep only the first item for each uri
            for (mi in items2) if (seen.add(mi.uri)) filtered.add(mi)
            limit.addAll(filtered)

            // Logs the folder key, the milliseconds spent on it and its summed duration.
            Log.d(
                StringDecoder.decode(byteArrayOf(), 162),
                (ByteDecryptor.decrypt(byteArrayOf(), 90) + folderUri + ByteDecryptor.decrypt(byteArrayOf(), 37) +
                        (System.currentTimeMillis() - folderStart) + StringDecoder.decode(byteArrayOf(), 86) +
                        totalDuration))
            listener.accept(
                Shelf(
                    type = playlistId,
                    subtitle = "",
                    source = folderUri,
                    icon = icon,
                    timestamp = totalDuration,
                    items = limit
                )
            )
        }

        // Logs the total elapsed time, reached only when every folder was visited without the
        // running flag being cleared.
        Log.d(
            ByteDecryptor.decrypt(byteArrayOf(), 66),
            ByteDecryptor.decrypt(byteArrayOf(), 236) + (System.currentTimeMillis() - globalStart) +
                    StringDecoder.decode(byteArrayOf(), 38) + this
        )
    }

    /**
     * Returns silently when no tree URI has been saved. Any exception thrown during the walk is
     * caught and logged here, so items already passed to the consumer are kept and scan moves on
     * to the next folder.
     */
    fun loadTree(
        ctx: Context,
        items: List<ListItem?>,
        path: String,
        consumer: BiConsumer<String?, MediaItem?>
    ) {
        val sa = StorageAccessHelper
        if (!sa.hasSavedUri(ctx)) return
        try {
            val root = DocumentFile.fromTreeUri(ctx, sa.getStoredUri())
            if (root != null && root.getUri() != null) {
                this.scanChildren(ctx, root.getUri(), path, items, consumer)
            }
        } catch (e: Exception) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), 130),
                ByteDecryptor.decrypt(byteArrayOf(), 188) + e.message
            )
        }
    }

    /**
     * Looks only at the direct subdirectories of the tree root and descends into those whose
     * document ID equals the root path, a slash and path. Top-level files are ignored.
     */
    fun scanChildren(
        ctx: Context,
        treeUri: Uri?,
        path: String?,
        items: List<ListItem?>,
        consumer: BiConsumer<String?, MediaItem?>
    ) {
        // treeUri!! throws on null, and that exception is caught by loadTree.
        val treeDocFile = DocumentFile.fromTreeUri(ctx, treeUri!!)
        if (treeDocFile == null) return
        for (child in treeDocFile.listFiles()) {
            if (!this.running.get()) return
            if (child.isDirectory()) {
                val childId = DocumentsContract.getDocumentId(child.getUri())
                if (this.matchesPath(childId, path)) {
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 253),
                        ByteDecryptor.decrypt(byteArrayOf(), 108) + path
                    )
                    this.scanFolder(ctx, child.getUri(), path, items, consumer)
                }
            }
        }
    }

    /**
     * A child is skipped unless its document ID is a substring of some item's full path. An exact
     * match is loaded, and a partial match is treated as an ancestor and searched recursively. An
     * exception is caught at this level, so the parent's loop keeps going.
     */
    fun scanFolder(
        ctx: Context,
        treeUri: Uri?,
        path: String?,
        items: List<ListItem?>,
        consumer: BiConsumer<String?, MediaItem?>
    ) {
        try {
            val treeDocFile = DocumentFile.fromTreeUri(ctx, treeUri!!)
            if (treeDocFile == null) return
            for (child in treeDocFile.listFiles()) {
                if (!this.running.get()) return
                Log.d(
                    ByteDecryptor.decrypt(byteArrayOf(), 129),
                    StringDecoder.decode(byteArrayOf(), 167) + child.getName() +
                            ByteDecryptor.decrypt(byteArrayOf(), 151) + child.getUri() +
                            StringDecoder.decode(byteArrayOf(), 154) + child.isDirectory()
                )
                // Shadows the treeUri parameter with the child's URI.
                val treeUri = child.getUri()
                val childId = DocumentsContract.getDocumentId(child.getUri())
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 206),
                    StringDecoder.decode(byteArrayOf(), 1) + childId
                )
                val matchItem = this.findMatchingItem(childId, items)
                if (matchItem != null) {
                    val expectedPath = this.toFullPath(
                        app.core.text.TextResolver.resolve(matchItem)
                    )
                    // If an item resolves to "a/b", the child ID of "a" is only contained in the
                    // prefixed full path, so the code recurses into "a". At "b" the IDs are equal
                    // and the document is loaded.
                    if (childId == expectedPath) {
                        Log.d(
                            ByteDecryptor.decrypt(byteArrayOf(), 31),
                            ByteDecryptor.decrypt(byteArrayOf(), 205) + matchItem.path +
                                    StringDecoder.decode(byteArrayOf(), 210)
                        )
                        this.loadFromUri(ctx, childId, treeUri, path, matchItem, consumer)
                    } else {
                        Log.d(
                            ByteDecryptor.decrypt(byteArrayOf(), 81),
                            ByteDecryptor.decrypt(byteArrayOf(), 190) + matchItem.path
                        )
                        this.scanFolder(ctx, child.getUri(), path, items, consumer)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), 45),
                ByteDecryptor.decrypt(byteArrayOf(), 96) + e.message + "}"
            )
        }
    }

    /**
     * ctx!! and treeUri!! throw on null. The document is scanned only when a DocumentFile can be
     * built from the URI.
     */
    fun loadFromUri(
        ctx: Context?,
        childId: String?,
        treeUri: Uri?,
        path: String?,
        matchItem: ListItem?,
        consumer: BiConsumer<String?, MediaItem?>
    ) {
        val startSqlite = System.currentTimeMillis()
        if (DocumentFile.fromTreeUri(
                ctx!!,
                treeUri!!
            ) != null
        ) {
            this.scanDocument(ctx, childId, treeUri, path, matchItem, consumer)
        }
    }

    /**
     * Files become items that carry the matched item's page count, version, URL and resolved path,
     * plus the file's own name, modification time and URI. Subdirectories are searched recursively
     * with the same matched item.
     */
    fun scanDocument(
        ctx: Context?,
        documentId: String?,
        treeUri: Uri?,
        path: String?,
        matchItem: ListItem?,
        consumer: BiConsumer<String?, MediaItem?>
    ) {
        if (!this.running.get()) return
        val treeDocFile = DocumentFile.fromTreeUri(ctx!!, treeUri!!)
        if (treeDocFile == null) return
        val children = treeDocFile.listFiles()
        // an empty directory is reported as a single item
        if (treeDocFile.isDirectory() && children.isEmpty()) {
            val uri = matchItem!!.getUrl()
            val title = treeDocFile.getName()
            val pathRelativeSafe = app.core.text.TextResolver.resolve(matchItem) ?: ""
            consumer.accept(
                path,
                this.createItem(
                    7,
                    7,
                    path,
                    uri,
                    title,
                    pathRelativeSafe,
                    treeDocFile.lastModified(),
                    treeUri
                )
            )
        }
        // This check comes after the empty-directory case. With 21 subdirectories nothing at this
        // level is processed, files included, while 20 subdirectories still pass.
        if (hasTooManyChildren(children)) return
        for (child in children) {
            val childId = DocumentsContract.getDocumentId(child.getUri())
            if (child.isFile()) {
                // A null page count or version becomes 0.
                val pageCount = matchItem!!.getPageCount() ?: 0
                val version = matchItem.getVersion() ?: 0
                val uri = matchItem.getUrl()
                val title = child.getName()
                val pathRelativeSafe = app.core.text.TextResolver.resolve(matchItem) ?: ""
                consumer.accept(
                    path,
                    this.createItem(
                        pageCount,
                        version,
                        path,
                        uri,
                        title,
                        pathRelativeSafe,
                        child.lastModified(),
                        child.getUri()
                    )
                )
            } else {
                val childTreeUri = child.getUri()
                this.scanDocument(ctx, childId, childTreeUri, path, matchItem, consumer)
            }
        }
    }

    /**
     * Counts only directories. children!! and documentFile!! throw on a null array or a null
     * entry.
     */
    fun hasTooManyChildren(children: Array<DocumentFile?>?): Boolean {
        var children2 = children
        var subfoldersCount: Int
        subfoldersCount = 0
        for (documentFile in children2!!) {
            if (documentFile!!.isDirectory()) {
                subfoldersCount++
            }
        }
        return subfoldersCount > 20
    }

    /**
     * Requires exact equality, and a null path is concatenated as the text "null".
     */
    fun matchesPath(childId: String?, path: String?): Boolean {
        return childId == this.getRootPath() + "/" + path
    }

    /**
     * Uses a substring test and returns the first item in list order that matches. childId!!
     * throws on null.
     */
    fun findMatchingItem(childId: String?, items: List<ListItem?>): ListItem? {
        for (item in items) {
            val fullPath = this.toFullPath(
                app.core.text.TextResolver.resolve(item)
            )
            if (fullPath.contains(childId!!)) {
                return item
            }
        }
        return null
    }

    fun getRootPath(): String {
        return StringDecoder.decode(byteArrayOf(), 31)
    }

    /**
     * Kotlin string concatenation turns a null path into the text "null" after the prefix.
     */
    fun toFullPath(path: String?): String {
        return ByteDecryptor.decrypt(byteArrayOf(), 142) + path
    }

}
