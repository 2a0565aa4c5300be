/*
 * Singleton that tracks when the app first started and first became active, keeping both samples
 * in memory and in AdCallback.storage under fixed keys. init records the start sample and start
 * records the active sample, each only if none is stored. requestServerTime fetches a server time
 * and fills in the missing server time of both samples. getCurrentServerTime adds elapsed time to
 * the last fetch. Getters read the cache first and replace any stored sample that fails isValid
 * with a fresh one.
 */
package app.opentime

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import com.dn.vi.openapi.time.work.ServerTimeWorker

class OpenTimeManager {

    companion object {
        private val instance = lazy { OpenTimeManager() }
        fun getInstance() = instance.value
        val sharedInstance: OpenTimeManager get() = getInstance()
        @SuppressLint("StaticFieldLeak")
        lateinit var CONTEXT: Context
    }

    // 第一次启动时间
    private var firstStartTime: OpenTime? = null

    /**
     * Serves the cached sample while it is valid; an invalid stored sample is replaced by a new
     * one taken now, which moves the first-start point. Returns null only when storage holds
     * nothing.
     */
    fun getFirstStartTime(): OpenTime? {
        if (firstStartTime != null && firstStartTime!!.isValid()) {
            return firstStartTime
        }
        var openTime = AdCallback.storage.getOpenTime("key_first_start_at")
        if (openTime != null && !openTime.isValid()) {
            openTime = newOpenTime()
            AdCallback.storage.put("key_first_start_at", openTime)
        }
        firstStartTime = openTime
        return firstStartTime
    }

    // 第一次active的时间
    private var firstActiveTime: OpenTime? = null

    /**
     * Same cache, reload and replace rules as getFirstStartTime, under the active key.
     */
    fun getFirstActiveTime(): OpenTime? {
        if (firstActiveTime != null && firstActiveTime!!.isValid()) {
            return firstActiveTime
        }
        var openTime = AdCallback.storage.getOpenTime("key_first_active_at")
        if (openTime != null && !openTime.isValid()) {
            openTime = newOpenTime()
            AdCallback.storage.put("key_first_active_at", openTime)
        }
        firstActiveTime = openTime
        return firstActiveTime
    }

    private val serverTimeImpl: Lazy<ServerTimeImpl> = lazy { ServerTimeImpl() }

    var serverTimeSynced: Boolean = false
    /**
     * Back-dates each sample that has no server time by the elapsedRealtime spent since it was
     * taken, e.g. a fetch of 1,000,000 for a sample taken 300 ms ago gives 999,700. A failed fetch
     * returns 0 and changes nothing.
     */
    suspend fun requestServerTime(): Long {
        val serverTime = getServerTimeImpl().fetchServerTime()
        if (serverTime > 0) {
            getFirstStartTime()?.let {
                if (it.serverTime <= 0) {
                    it.serverTime = serverTime - (SystemClock.elapsedRealtime() - it.startTime)
                    AdCallback.storage.put("key_first_start_at", it)
                }
            }
            getFirstActiveTime()?.let {
                if (it.serverTime <= 0) {
                    it.serverTime = serverTime - (SystemClock.elapsedRealtime() - it.startTime)
                    AdCallback.storage.put("key_first_active_at", it)
                }
            }
        }
        return serverTime
    }

    /**
     * 冷启动的流逝时间
     */
    fun getElapsedTime(): Long {
        // Elapsed milliseconds since first activation, or 0 when no active sample exists.
        return getFirstActiveTime()?.estimatedServerTime() ?: 0
    }

    fun start() {
        if (getFirstActiveTime() == null) {
            setFirstActiveTime(newOpenTime())
        }
        ServerTimeWorker.activeConfig(0L)
    }

    /**
     * CONTEXT is lateinit, so reading it before init throws.
     */
    fun init(context: Context) {
        CONTEXT = context
        if (getFirstStartTime() == null) {
            setFirstStartTime(newOpenTime())
        }
    }

    /**
     * 获取当前准确时间
     */
    fun getCurrentServerTime(): Long {
        val lastServerTime = getServerTimeImpl().getLastServerTime()
        val currentSystemTime = SystemClock.elapsedRealtime()
        if (lastServerTime != null && lastServerTime.isValid() && currentSystemTime >= lastServerTime.startTime) {
            // Adds elapsed time since the last fetch to that fetch's server time; elapsedRealtime
            // keeps counting across wall-clock changes. Returns 0 when no valid fetch exists or the
            // fetch was taken before a reboot.
            return lastServerTime.serverTime + currentSystemTime - lastServerTime.startTime
        }
        return 0
    }

    /**
     * serverTime is 0 when no valid fetch exists; such a sample stays usable only while its clocks
     * agree.
     */
    fun newOpenTime(): OpenTime {
        val openTime = OpenTime()
        openTime.serverTime = getCurrentServerTime()
        openTime.localTime = System.currentTimeMillis()
        openTime.startTime = SystemClock.elapsedRealtime()
        return openTime
    }

    fun getServerTimeImpl(): ServerTimeImpl = serverTimeImpl.value

    /**
     * Writes at most once per process: null input and an already cached sample are both ignored.
     */
    fun setFirstStartTime(startTime: OpenTime?) {
        if (startTime == null) return
        if (firstStartTime != null) return
        firstStartTime = startTime
        AdCallback.storage.put("key_first_start_at", startTime)
    }

    /**
     * Same write-once rule as setFirstStartTime, for the active sample.
     */
    fun setFirstActiveTime(activeTime: OpenTime?) {
        if (activeTime == null) return
        if (firstActiveTime != null) return
        firstActiveTime = activeTime
        AdCallback.storage.put("key_first_active_at", activeTime)
    }
}
