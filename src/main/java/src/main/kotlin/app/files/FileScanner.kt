/*
 * Collects files under the storage root from SizeFormatter.rootPath and builds a MediaItem for
 * each. scanFiles walks the tree recursively through collectFiles, and ExtensionFilter decides
 * which entries are visited. Each file found is logged and then converted by toFileInfo, which
 * reads title, artwork and artist through MediaMetadata using the context from AppContextHolder.
 */
package app.files

import android.content.Context
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as TextDecryptor
import app.media.db.MediaItem
import app.ui.fragment.AppContextHolder
import app.util.core.common.media.MediaMetadata
import app.common.util.SizeFormatter
import java.io.File
import java.io.FileFilter

/**
 * Walks storage from the root path and turns matching files into media items.
 */
object FileScanner {
    init {
        ByteDecryptor.decryptBytes(byteArrayOf(), 179)
    }

    private fun toFileInfo(file: File): MediaItem {
        val path = file.path
        val application = AppContextHolder.getContext()
        val title = MediaMetadata.title(application, path)
        val artwork = MediaMetadata.artwork(AppContextHolder.getContext(), path)
        val artist = MediaMetadata.artist(AppContextHolder.getContext(), path)
        val length = file.length()
        // length keeps the raw byte count, while sizeText is that count as formatted by
        // SizeFormatter.
        val sizeText = SizeFormatter.format(file.length()).toString()
        return MediaItem(title, artist, path, file.lastModified(), artwork, length, sizeText)
    }

    class ExtensionFilter(
        private val suffix: String,
    ) : FileFilter {
        override fun accept(pathname: File?): Boolean {
            if (pathname == null) return false
            // Directories must pass so collectFiles can descend into them. Suffix matching ignores
            // case, so a suffix such as ".ext" also accepts "A.EXT".
            return pathname.isDirectory || pathname.name.endsWith(suffix, ignoreCase = true)
        }
    }

    private fun collectFiles(results: MutableList<File>, rootDirectory: File?, matcher: FileFilter) {
        // A null or missing path adds nothing. A plain file passed as the root becomes the only
        // result.
        if (rootDirectory == null || !rootDirectory.exists()) return
        if (rootDirectory.isFile) {
            results.add(rootDirectory)
            return
        }

        // listFiles returns null for an unreadable directory or an I/O error, which ends this
        // branch quietly.
        val entries = rootDirectory.listFiles(matcher) ?: return
        for (entry in entries) {
            collectFiles(results, entry, matcher)
        }
    }

    fun scanFiles(): List<MediaItem> {
        val files = mutableListOf<File>()
        collectFiles(
            files,
            File(SizeFormatter.rootPath()),
            ExtensionFilter(TextDecryptor.decryptBytes(byteArrayOf(), 84)),
        )
        return files.map { file ->
            Logger.logError(
                ByteDecryptor.decryptBytes(byteArrayOf(), 202),
                ByteDecryptor.decryptBytes(byteArrayOf(), 238) + file.path,
            )
            toFileInfo(file)
        }
    }

    fun delete(context: Context, path: String) {
        // Intentionally performs no deletion.
    }
}
