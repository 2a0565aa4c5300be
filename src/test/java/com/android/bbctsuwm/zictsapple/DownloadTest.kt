package com.android.bbctsuwm.zictsapple

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import app.common.tag.TagUtils
import app.download.impl.Downloader

/**
 * Downloads: a web page's download goes to the downloader the app routes at /extsrv/downloader
 * (WebDownloadListener looks it up by that route), which queues the url with the system's
 * DownloadManager into the public Downloads folder under the url's file name, and keeps the
 * download's id under the url's tag, so the same url is not queued twice. The url is on this
 * machine; Robolectric's DownloadManager records the request and fetches nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @Test
    fun theDownloaderQueuesAUrlOnceIntoTheDownloadsFolder() {
        val app = RuntimeEnvironment.getApplication()
        val url = "http://127.0.0.1:${TestServer.port}/files/app%20v2.apk?sign=1"
        // WebDownloadListener's route is a hidden string (empty here): the route DownloaderImpl declares.
        val downloader = ARouter.getInstance().build("/extsrv/downloader").navigation() as IDownloader
        downloader.download(url)
        TestServer.idle()

        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        assertEquals(Uri.parse(url), request.uri)
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals(File(folder, "app v2.apk").path, request.destination.path)

        // The same url again: its tag holds the first download, so nothing new is queued.
        downloader.download(url)
        TestServer.idle()
        assertEquals(1, manager.requestCount)
    }

    @Test
    fun aUrlWhoseStoredDownloadNoLongerExistsIsQueuedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val url = "http://127.0.0.1:${TestServer.port}/files/again.apk"
        // The url's tag holds an id the DownloadManager has no record of (removed, or its data cleared).
        TagUtils.save(Downloader.buildTag(url), "4242")
        val downloader = ARouter.getInstance().build("/extsrv/downloader").navigation() as IDownloader
        downloader.download(url)
        TestServer.idle()

        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
    }
}
