/*
 * Gets the current time from the Date header of a randomly chosen site and keeps the latest result
 * as an OpenTime sample, cached in memory and saved in storage. OpenTimeManager builds its
 * corrected clock on that sample.
 */
package app.opentime

import android.os.SystemClock
import app.common.log.LogConfig.Logger as TMDebug
import app.network.http.HttpClientProvider
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ServerTimeImpl {

    private var lastServerTime: OpenTime? = null

    /**
     * Candidate sites; only the Date header of their response is read.
     */
    private val serverUrls: ArrayList<String> = arrayListOf(
        "http://www.ntsc.ac.cn",
        "https://www.baidu.com/",
        "https://www.zhihu.com/",
        "https://www.taobao.com/",
        "https://m.pinduoduo.com/",
        "https://www.bilibili.com/",
        "https://www.qq.com/",
        "https://www.toutiao.com/",
        "https://www.jianshu.com/"
    )

    /**
     * Any exception, including a timeout, yields 0 and leaves the saved sample untouched. The
     * sample is stamped right after the response, so the clocks line up with the fetched time.
     */
    suspend fun fetchServerTime(): Long {
        try {
            val currentTime = requestServerDate()
            val openTime = OpenTime().apply {
                serverTime = currentTime
                localTime = System.currentTimeMillis()
                startTime = SystemClock.elapsedRealtime()
            }
            saveLastServerTime(openTime)
            return currentTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Storage is read only while the memory copy is null, so a missing stored value is looked up
     * again on each call.
     */
    fun getLastServerTime(): OpenTime? {
        if (lastServerTime == null) {
            lastServerTime = AdCallback.storage.getOpenTime("key_last_server_at")
        }
        return lastServerTime
    }

    /**
     * Connect and read each time out after 3000 ms. The Date header is returned in epoch
     * milliseconds, or 0 if the header is absent.
     */
    @Throws(IOException::class)
    fun requestServerDate(): Long {
        // 随机选取一个url
        val serverUrl = pickRandomUrl()
        TMDebug.i("ServerTimeImpl", "requestServerTime: url:$serverUrl")
        val url = URL(serverUrl)
        val urlConnection = url.openConnection()
        if (urlConnection is HttpURLConnection) {
            urlConnection.requestMethod = "GET"
        }
        urlConnection.readTimeout = 3000
        urlConnection.connectTimeout = 3000
        urlConnection.connect()
        return urlConnection.date
    }

    fun saveLastServerTime(openTime: OpenTime?) {
        if (openTime == null) return
        lastServerTime = openTime
        AdCallback.storage.put("key_last_server_at", openTime)
    }

    /**
     * Picks one list entry uniformly at random and passes it through HttpClientProvider.baseUrl.
     */
    fun pickRandomUrl(): String {
        return HttpClientProvider.baseUrl(serverUrls.random())
    }
}
