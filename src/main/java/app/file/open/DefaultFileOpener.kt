/*
 * Opens a file in another app: openFile turns the given string into a file path where it can, or
 * else keeps the raw path. It then wraps that path in a content or file URI and starts an activity
 * with read access granted.
 */
package app.file.open

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig.Logger as LogConfig
import androidx.core.content.FileProvider
import app.resource.uri.FileConverter
import java.io.File

class DefaultFileOpener(): FileOpener {

    fun toContentUri(context: Context, path: String): Uri {
        var file: File = File(path)
        var uri: Uri
        // From API 24 on, plain file URIs may not be passed to other apps, so a FileProvider URI
        // is built with the package name plus a decoded suffix as its authority.
        if (Build.VERSION.SDK_INT >= 24) {
            val str = context.packageName + StringDecoder.decryptString(byteArrayOf(), 24)
            uri = FileProvider.getUriForFile(context, str, file)
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }

    override fun openFile(context: Context, path: String) {
        LogConfig.Companion.log(StringDecoder.decryptString(byteArrayOf(), 103) + path)
        var file: File? = null
        // Any parse or conversion failure is swallowed, so file stays null and the raw path is
        // used instead.
        try {
            var uri: Uri = Uri.parse(path)
            file = FileConverter.toFile(uri)
        } catch (e: Exception) {
        }
        val openPath = file?.getAbsolutePath() ?: path
        val intent = Intent(StringDecoder.decryptString(byteArrayOf(), 94))
        intent.setDataAndType(
            toContentUri(context, openPath),
            StringDecoder.decryptString(byteArrayOf(), 132)
        )
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
