/*
 * Downloader provider contract; DownloadInfo pairs an integer task id with a URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

interface IDownloader:IProvider {
    fun download(url:String)

    data class DownloadInfo(val taskId:Int, val url:String)
}
