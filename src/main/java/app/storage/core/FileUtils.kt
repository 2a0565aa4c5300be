/*
 * Resolves, checks and deletes filesystem paths. Storage paths build on each other: getStoragePath
 * uses getBaseDirectory, which uses getExternalStoragePath, and each returns an empty string when
 * external storage is unavailable, so callers must check for empty. Deletion goes through
 * delete(File?), which either removes a directory with its contents or removes a single file. The
 * existence check falls back from the plain file to opening the path as a content Uri on Android
 * 10 and later.
 */
package app.storage.core

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {

  fun delete(path: String?): Boolean {
    // A null or empty path gives a null file, so this returns false.
    return delete(toFile(path))
  }

  fun toFile(path: String?): File? {
    if (path == null || path.isEmpty()) {
      return null
    }
    return File(path)
  }

  fun getExternalStoragePath(): String {
    // When the storage state does not match, the empty result makes getBaseDirectory and
    // getStoragePath return empty too.
    if (Environment.getExternalStorageState() == ByteDecryptor.decryptBytes(byteArrayOf(), 10)) {
      val external = Environment.getExternalStorageDirectory()
      return external.absolutePath
    } else {
      return ""
    }
  }

  fun delete(file: File?): Boolean {
    if (file == null) {
      return false
    }
    // Anything that is not a directory takes the single-file path, which also returns true when
    // nothing exists there.
    if (file.isDirectory) {
      return deleteRecursively(file)
    } else {
      return deleteFileIfEmpty(file)
    }
  }

  fun fileExists(context: Context, path: String): Boolean {
    val file = toFile(path)
    if (file != null) {
      if (file.exists()) {
        return true
      }
      // A path that is not a real file may still be a content Uri that the resolver can open.
      if (canOpenUri(context, path)) {
        return true
      }
    }
    return false
  }

  fun canOpenUri(context: Context, path: String?): Boolean {
    // Below API level Q no Uri lookup is tried, so only the plain file check counts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      try {
        val uri = Uri.parse(path)
        val cr = context.getContentResolver()
        // May throw FileNotFoundException.
        val fd = cr.openAssetFileDescriptor(uri, ByteDecryptor.decryptBytes(byteArrayOf(), 138))
        // The descriptor is closed at once because only whether it opens is being tested.
        return if (fd == null) {
          false
        } else {
          // Close quietly
          try {
            fd.close()
          } catch (ioe: IOException) {
          }

          true
        }
      } catch (fnfe: FileNotFoundException) {
        // Only FileNotFoundException is caught here; other exceptions propagate to the caller.
        return false
      }
    } else {
      return false
    }
  }

  fun getAppFilePath(fileName: String): String {
    return StringDecoder.decode(byteArrayOf(), 176) + File.separatorChar +
      StringDecoder.decode(byteArrayOf(), 87) + File.separatorChar +
      fileName + File.separatorChar +
      ByteDecryptor.decryptBytes(byteArrayOf(), 173)
  }

  /**
   * Deletes a directory recursively.
   */
  fun deleteRecursively(directory: File?): Boolean {
    if (directory == null) {
      return false
    }
    // A missing directory counts as already deleted.
    if (!directory.exists()) {
      return true
    }
    if (!directory.isDirectory) {
      return false
    }
    val files = directory.listFiles()
    if (files != null && files.isNotEmpty()) {
      for (file in files) {
        if (file.isFile) {
          // Stops at the first failure and leaves the rest of the tree in place.
          if (!file.delete()) {
            return false
          }
        } else if (file.isDirectory) {
          if (!deleteRecursively(file)) {
            return false
          }
        }
      }
    }
    // Entries that are neither files nor directories are skipped, so this final delete can still
    // fail.
    return directory.delete()
  }

  /**
   * Deletes a regular file. Returns true if the file does not exist or was deleted.
   */
  fun deleteFileIfEmpty(file: File?): Boolean {
    // Returns false for null or an existing directory, because isFile guards the delete.
    return file != null && (!file.exists() || file.isFile && file.delete())
  }

  fun getBaseDirectory(): String {
    val externalPath = getExternalStoragePath()
    if (!externalPath.isEmpty()) {
      return externalPath +
        File.separatorChar +
        ByteDecryptor.decryptBytes(byteArrayOf(), 49) +
        File.separatorChar +
        StringDecoder.decode(byteArrayOf(), 87)
    }
    return ""
  }

  fun getStoragePath(fileName: String): String {
    val baseDirectory = getBaseDirectory()
    // For example, base B and fileName a.txt give B/a.txt, while an empty base gives an empty
    // result.
    if (!baseDirectory.isEmpty()) {
      return baseDirectory + File.separatorChar + fileName
    }
    return ""
  }
}
