package app.file.open

import android.content.Context
import app.crypto.codec.ByteDecryptor

interface FileOpener {

    /**
     * Opens a file at the given path.
     * @param context The context used to start the viewer.
     * @param path The path of the file to open.
     */
    fun openFile(context: Context, path: String)

    companion object FileOpenerFactory {
        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 48)
            ByteDecryptor.decryptBytes(byteArrayOf(), 113)
        }

        fun create(): FileOpener {
            return DefaultFileOpener()
        }
    }
}
