/*
 * Routed IDownloader that sets up a single DownloadReceiver on init and hands each download url
 * straight to Downloader.startDownload.
 */
package app.download.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader

@Route(path = "/extsrv/downloader")
class DownloaderImpl : IDownloader {

    var receiver: DownloadReceiver? = null

    override fun init(context: Context?) {
        // A null context or a later call leaves any existing receiver in place, so at most one is
        // created and registered.
        if (context != null && receiver == null) {
            val dr = DownloadReceiver(context)
            this@DownloaderImpl.receiver = dr
            dr.register()
        }
    }

    override fun download(url: String) {
        Downloader.startDownload(url)
    }

}
