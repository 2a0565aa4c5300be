package system.service.ktx

import android.app.DownloadManager
import android.content.Context

/** The system's download manager. */
val Context.downloadManager: DownloadManager
    get() = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
