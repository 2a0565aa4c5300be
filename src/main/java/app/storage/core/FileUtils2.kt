/*
 * Provides stateless file helpers that locate the app cache, check whether a path exists, delete
 * files or whole directory trees, and hex-encode a string digest. Existence checks run a path
 * through toFile, then the filesystem, and then fall back to opening the path through the
 * ContentResolver on Android Q and later. Deletion dispatches on the File type: directories go to
 * deleteRecursive, which removes children depth first before the directory itself, and plain files
 * go to deleteSingleFile.
 */
package app.storage.core

import android.content.Context
import android.net.Uri
import android.os.Build
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils2 {

    // 获取缓存目录下的指定文件。
    fun getCacheSubFile(c: Context): File {
        // The child name comes from the decoder, and the parent is the external cache when
        // present, otherwise the internal cache.
        return File(getCacheDirectory(c), StringDecoder.decryptString(ByteArray(0), 231))
    }

    // 确定指定路径的文件是否存在，或能否通过ContentResolver打开。
    fun fileExists(context: Context, path: String): Boolean {
        // A null or empty path makes toFile return null, so the result is false without querying
        // the ContentResolver.
        return toFile(path)?.run {
            // 首先检查文件系统中是否存在
            if (exists()) {
                true
            } else {
                existsInMediaStore(context, path)
            }
        } ?: false
    }

    // 检查指定URI的文件能否通过ContentResolver打开。
    fun existsInMediaStore(context: Context, uri: String): Boolean {
        // Below Android Q this check returns false, so fileExists then depends on the filesystem
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return try {
                val parsedUri = Uri.parse(uri)
                // Opening a descriptor is the existence test: a missing target throws
                // FileNotFoundException and maps to false, and a null descriptor also gives false.
                val descriptor = context.contentResolver.openAssetFileDescriptor(parsedUri, StringDecoder.decryptString(ByteArray(0), 117))
                if (descriptor != null) {
                    try {
                        descriptor.close()
                    } catch (e: IOException) {
                        // 忽略关闭错误
                    }
                    return true
                }
                false
            } catch (e: FileNotFoundException) {
                false
            }
        }
        return false
    }

    // 递归删除文件或文件夹。
    fun delete(file: File?): Boolean {
        return when {
            file == null -> false
            file.isDirectory -> deleteRecursive(file)
            else -> deleteSingleFile(file) // 直接处理文件删除
        }
    }

    // 辅助函数，处理文件删除的逻辑
    fun deleteSingleFile(file: File?): Boolean {
        // Returns false for null, true when the file is already absent, and false for an existing
        // entry that is not a plain file; otherwise it returns the result of delete().
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }


    // 获取缓存文件夹。
    fun getCacheDirectory(context: Context): File {
        val externalCacheDir = context.externalCacheDir
        // externalCacheDir is null when shared storage is unavailable, and in that case the
        // internal cache directory is used.
        return externalCacheDir ?: context.cacheDir
    }

    // 将字符串路径转换为File对象，如果无效则返回null。
    fun toFile(path: String?): File? {
        // Null and empty strings both give null, and "/a/b" gives File("/a/b") without checking
        // that it exists.
        return path?.takeIf { it.isNotEmpty() }?.let { File(it) }
    }

    // 删除指定路径的文件或文件夹。
    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    // 确保文件存在在文件系统中，或能通过ContentResolver打开。
    fun ensureFileExists(context: Context, file: File): Boolean {
        return if (file.exists() || fileExists(context, file.absolutePath)) {
            true
        } else {
            false
        }
    }

    // 计算字符串的摘要并转换为十六进制字符串。
    fun md5(strValue: String): String {
        // An empty input is returned unchanged rather than hashed.
        if (strValue.isEmpty()) return strValue
        return try {
            val algorithm = MessageDigest.getInstance(StringDecoder.decryptString(ByteArray(0), 4))
            // Kotlin's toByteArray encodes the string as UTF-8 before digesting.
            val digest: ByteArray = algorithm.digest(strValue.toByteArray())
            val sb = StringBuffer()
            for (b in digest) {
                // Masking with 0xFF maps a signed byte to 0..255, so byte -1 gives "ff", while
                // byte 10 gives the single character "a", which then gets the decoded prefix.
                var hexString = Integer.toHexString(b.toInt() and 0xFF)
                if (hexString.length == 1) hexString = StringDecoder.decryptString(ByteArray(0), 176) + hexString
                sb.append(hexString)
            }
            sb.toString()
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
            // Each handled failure returns the input string unchanged instead of a digest.
            strValue
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            strValue
        } catch (e: IOException) {
            e.printStackTrace()
            strValue
        }
    }

    // 递归删除文件夹及其所有内容。
    fun deleteRecursive(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) return false
        if (!fileOrDirectory.exists()) return true  // 文件或文件夹不存在，视为成功删除
        if (!fileOrDirectory.isDirectory) return false  // 不是文件夹，无法递归删除

        // listFiles returns null when the directory cannot be listed; the loop is then skipped and
        // the final delete decides the result.
        fileOrDirectory.listFiles()?.let {
            // The loop stops at the first child that fails, leaving the remaining children and the
            // directory in place. Entries that are neither files nor directories are skipped.
            for (child in it) {
                if (child.isFile) {
                    if (!child.delete()) {
                        return false  // 文件删除失败
                    }
                } else if (child.isDirectory) {
                    if (!deleteRecursive(child)) {
                        return false  // 子文件夹递归删除失败
                    }
                }
            }
        }

        return fileOrDirectory.delete()  // 删除空文件夹
    }
}
