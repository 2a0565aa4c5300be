/*
 * Starts file downloads through the system DownloadManager and remembers each one under a tag
 * built from its URL. startDownload looks the tag up in a disk key-value store. With no stored id,
 * or with one whose download queryDownload reports as failed, it enqueues a new request into the
 * public Downloads directory and saves the new id. With a live stored id it reads the current
 * status and hands it to notifyDownloadState, which opens the file once the download has
 * succeeded.
 */
package app.download.impl

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.net.toUri
import app.common.tag.TagUtils
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.file.open.FileOpener
import app.core.runtime.AppRuntime.AppContextHolder as AppHolder
import app.common.log.LogConfig.Logger
import com.tz.gg.pipe.web.IDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.kotlin.subscribeBy
import system.service.ktx.downloadManager

object Downloader {
    init {
        ByteDecryptor.decrypt(byteArrayOf(), 138)
        ByteDecryptor.decrypt(byteArrayOf(), 176)
    }

    // 取 URL 中最后一个 '/' 之后、'?' 之前的部分作为文件名
    fun extractFileName(url: String): String {
        if (url.isEmpty()) {
            return ""
        }
        var endIndex = url.length
        var slashIndex = -1

        for (i in url.indices) {
            when (url[i]) {
                '/' -> slashIndex = i
                '?' -> {
                    endIndex = i
                    break
                }
            }
        }

        return if (endIndex != url.length) {
            url.substring(slashIndex + 1, endIndex)
        } else {
            url.substring(slashIndex + 1)
        }
    }

    // DownloadManager 会对目标子路径再做一次百分号解码，这里先解码并只保留最后一段，再编码回去
    private fun destinationName(url: String): String {
        // A name holding an encoded slash, such as "..%2Fa.apk", decodes to "../a.apk" and is cut
        // to "a.apk" before being encoded again.
        val name = Uri.decode(extractFileName(url)).substringAfterLast('/')
        // A bare "." or ".." names a directory rather than a file, so it yields an empty name.
        if (name == "." || name == "..") {
            return ""
        }
        return Uri.encode(name)
    }

    private val context get() = AppHolder.context
    val logger get() = Logger.forTag(ByteDecryptor.decrypt(byteArrayOf(), 216))
    private val downloadManager: DownloadManager
        get() = context.downloadManager

    fun buildTag(url: String): String = TagUtils.join(ByteDecryptor.decrypt(byteArrayOf(), 244), TagUtils.encode(url))

    fun notifyDownloadState(downloadId: Long, status: IDownloader.DownloadInfo) {
        when (status.taskId) {
            // taskId carries the status value that queryDownload read from the cursor, and
            // status.url carries the URL column it read.
            8 -> { // DownloadManager.STATUS_SUCCESSFUL
                FileOpener.create().openFile(context, status.url)
            }
        }
    }


    fun startDownload(url: String) {
        val tag = buildTag(url)
        // The stored value is a download id as text. An empty value, or an id whose record is
        // failed or gone, leads to a fresh download, while a non-numeric value falls through to
        // the error log below.
        TagUtils.diskKvStore().lookup(tag).subscribeBy(onSuccess = { existingId ->
            if (existingId.isEmpty() || existingId.toLongOrNull()?.let { queryDownload(it).taskId } == DownloadManager.STATUS_FAILED) {
                val fileName = destinationName(url)
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs()
                }

                val request = DownloadManager.Request(url.toUri()).apply {
                    setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    setTitle(ByteDecoder.decode(byteArrayOf(), 106) + tag + "]")
                    setDescription(ByteDecryptor.decrypt(byteArrayOf(), 115))
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                }

                val downloadId = downloadManager.enqueue(request)
                // Saving the id under the tag lets a later call for the same URL find this
                // download instead of enqueuing it again.
                TagUtils.save(tag, downloadId.toString())
                logger.d(
                    ByteDecoder.decode(byteArrayOf(), 222) + tag + ByteDecoder.decode(byteArrayOf(), 220) + url +
                        ByteDecryptor.decrypt(byteArrayOf(), 35) + downloadId
                )
                // Toast must be shown from the main thread, so it is posted to the main dispatcher
                // whatever thread runs this callback.
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, ByteDecoder.decode(byteArrayOf(), 245), Toast.LENGTH_SHORT).show()
                }
            } else {
                val finalId = existingId.toLongOrNull() ?: 0L
                if (finalId > 0) {
                    val status = queryDownload(finalId)
                    logger.i(
                        ByteDecryptor.decrypt(byteArrayOf(), 112) + status + ByteDecryptor.decrypt(byteArrayOf(), 155) + tag +
                            ByteDecryptor.decrypt(byteArrayOf(), 199) + url + ByteDecryptor.decrypt(byteArrayOf(), 24) + existingId
                    )
                    notifyDownloadState(finalId, status)
                } else {
                    logger.e(
                        ByteDecoder.decode(byteArrayOf(), 61) + tag + ByteDecryptor.decrypt(byteArrayOf(), 186) + url +
                            ByteDecryptor.decrypt(byteArrayOf(), 47) + existingId
                    )
                }
            }
        })
    }


    fun queryDownload(downloadId: Long): IDownloader.DownloadInfo {
        // use closes the cursor on every return path, and only the first matching row is read.
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor.moveToFirst()) {
                // A missing column gives index -1, which falls back to status 0 or an empty URL
                // instead of throwing.
                val status = cursor.getColumnIndex(ByteDecryptor.decrypt(byteArrayOf(), 209)).takeIf { it != -1 }?.let { cursor.getInt(it) } ?: 0
                val url = cursor.getColumnIndex(ByteDecryptor.decrypt(byteArrayOf(), 233)).takeIf { it != -1 }?.let { cursor.getString(it) } ?: ""
                return IDownloader.DownloadInfo(status, url)
            }
            // 记录已不存在(已被移除):按失败处理
            return IDownloader.DownloadInfo(DownloadManager.STATUS_FAILED, "")
        }
    }
}
