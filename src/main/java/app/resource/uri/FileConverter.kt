package app.resource.uri

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

/**
 * Turns file URIs into files.
 */
object FileConverter {

    /** The file a file:// [uri] names; throws when [uri] is not a file URI. */
    fun toFile(uri: Uri): File = uri.toFile()
}
