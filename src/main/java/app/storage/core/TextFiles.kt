/*
 * Reads and writes whole text files by path, logging each call through LogChannel. Both methods
 * report failure through their return value (false or null) instead of throwing: an empty path is
 * rejected before any file access, exceptions are printed and swallowed, and the stream is closed
 * in finally whether the transfer worked or not.
 */
package app.storage.core

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

object TextFiles {
    private val TAG = StringDecoder.decode(byteArrayOf(), 195)

    fun writeText(path: String, text: String): Boolean {

        LogChannel.logDebug(StringDecoder.decode(byteArrayOf(), 9), "${StringDecoder.decode(byteArrayOf(), 119)}$path")
        if (path.isEmpty()) {
            LogChannel.logError(StringDecoder.decode(byteArrayOf(), 196), ByteDecryptor.decryptBytes(byteArrayOf(), 191))
            return false
        }
        val file = File(path)

        var fileOutputStream: FileOutputStream? = null
        return try {
            // Missing parent directories are created before the file, so a path into a new folder
            // can still be written.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            // Passing false opens the file in overwrite mode, so it ends up holding exactly the
            // UTF-8 bytes that toByteArray produces from text.
            fileOutputStream = FileOutputStream(file, false)

            val bytes = text.toByteArray()
            fileOutputStream.write(bytes)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun readText(path: String): String? {

        LogChannel.logDebug(ByteDecryptor.decryptBytes(byteArrayOf(), 205), "${StringDecoder.decode(byteArrayOf(), 136)}$path")
        if (path.isEmpty()) {
            LogChannel.logError(StringDecoder.decode(byteArrayOf(), 119), StringDecoder.decode(byteArrayOf(), 70))
            return null
        }
        val file = File(path)
        // The existence check goes through FileUtils2 with the app context, and a false result
        // logs an error and returns null before any stream is opened.
        val exists = FileUtils2.ensureFileExists(AppContext.context, file)
        if (!exists) {
            LogChannel.logError(StringDecoder.decode(byteArrayOf(), 109), ByteDecryptor.decryptBytes(byteArrayOf(), 126))
            return null
        }
        var inputStream: FileInputStream? = null
        return try {
            inputStream = FileInputStream(file)
            // The buffer is sized from available() and filled by a single read call, then turned
            // into a String with the charset from StringDecoder.
            val availableLen = inputStream.available()
            val bytes = ByteArray(availableLen)
            inputStream.read(bytes)

            String(bytes, Charset.forName(StringDecoder.decode(byteArrayOf(), 145)))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
