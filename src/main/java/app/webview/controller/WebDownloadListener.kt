/*
 * Handles WebView download callbacks by passing the URL to a downloader that ARouter supplies the
 * first time one is needed. onDownloadStart checks the URL and then the content length before any
 * lookup. If ARouter returns no IDownloader, the lazy value stays null and each later download
 * only logs a warning.
 */
package app.webview.controller

import android.webkit.DownloadListener
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.common.log.LogConfig.Logger
import com.tz.gg.pipe.web.IDownloader

/**
 * WebView 的下载回调（[DownloadListener]）：
 * 通过 [ARouter] 取得 IDownloader 实现，把页面内的下载 URL 转交给它。
 */
class WebDownloadListener : DownloadListener {

    /** 惰性获取的 IDownloader，首次用到时通过 [ARouter] 取得实现。 */
    val downloaderLazy: Lazy<IDownloader?> = lazy {
        (ARouter.getInstance().build(ByteDecryptor.decryptBytes(byteArrayOf(), 85)).navigation() as? IDownloader)
    }

    /** 返回 IDownloader，取不到实现时为 null。 */
    fun getDownloader(): IDownloader? = downloaderLazy.value

    /** URL 为空或长度不大于 0 时只记日志；否则把下载 URL 交给 IDownloader。 */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            Logger.warn(ByteDecryptor.decryptBytes(byteArrayOf(), 25))
            return
        }
        // A length of zero or below stops here, so a download reported with contentLength -1 is
        // logged but never forwarded.
        if (contentLength <= 0) {
            Logger.warn(ByteDecryptor.decryptBytes(byteArrayOf(), 144))
            return
        }
        if (getDownloader() != null) {
            // The URL is logged between the decoded prefix and a closing bracket before it is
            // handed to download.
            Logger.info(StringDecoder.decode(byteArrayOf(), 120) + url + "]")
            getDownloader()?.download(url)
        } else {
            Logger.warn(StringDecoder.decode(byteArrayOf(), 196))
        }
    }

}
