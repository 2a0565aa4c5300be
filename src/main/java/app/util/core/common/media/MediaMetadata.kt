/*
 * Reads an APK file on disk through PackageManager. The title and the artwork need the archive's
 * ApplicationInfo with its paths filled in, while the artist needs only the package info.
 */
package app.util.core.common.media

import android.content.Context
import android.graphics.drawable.Drawable

/** What an APK file says about itself: its app's label, icon and package name. */
object MediaMetadata {

    private fun archive(context: Context, path: String) =
        context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo?.also {
            // The label and the icon are loaded from the archive's own resources, which
            // PackageManager finds through these two paths.
            it.sourceDir = path
            it.publicSourceDir = path
        }

    fun title(context: Context, path: String): String {
        // An unparsable archive falls back to the file name, so "/sdcard/a/b.apk" gives "b.apk".
        val info = archive(context, path) ?: return path.substringAfterLast('/')
        return context.packageManager.getApplicationLabel(info).toString()
    }

    fun artwork(context: Context, path: String): Drawable? {
        val info = archive(context, path) ?: return null
        return context.packageManager.getApplicationIcon(info)
    }

    fun artist(context: Context, path: String): String {
        // Empty when the archive cannot be parsed.
        return context.packageManager.getPackageArchiveInfo(path, 0)?.packageName ?: ""
    }
}
