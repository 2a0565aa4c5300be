/*
 * Decides whether sync stays enabled, then stores that decision and publishes it through a
 * LiveData. init registers observers on the app config and on device state, then runs one pass.
 * Each config update sets the interval and runs another pass, and so does each true device state.
 * A pass compares the interval with the stored one and may schedule TimeABWork for the time still
 * left, and that work runs a later pass. The stored interval and the paused flag live in
 * TimeSyncPrefs, while lastSyncTime is kept only in memory.
 */
package app.timing.abwork

import androidx.lifecycle.LiveData
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.http.model.AppConfigManager
import core.livedata.LiveDataObserver
import lib.observable.ObservableValue
import app.common.log.LogConfig.Logger
import app.net.model.ApiResponse
import app.opentime.OpenTimeManager
import app.proxy.core.timing.DeviceInfo
import app.config.remote.AdInstance
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.manager.worker.ProxyWorker

object TimeSyncManager {

    private val logTag = StringDecoder.decodeTag()

    /**
     * Read once when the object initialises; setSyncEnabled keeps this copy and storage in step.
     */
    private var syncEnabled = TimeSyncPrefs.isSyncEnabledFlag()
    /**
     * Starts as true and is overwritten by each pass.
     */
    private val syncLiveData = ObservableValue(true)

    /**
     * Interval in milliseconds taken from config; -1 until config arrives, and a pass then logs
     * and leaves sync enabled.
     */
    private var lastSyncTime = -1L

    val isPaused get() = TimeSyncPrefs.isPausedFlag()
    fun setSyncPaused(paused: Boolean) {
        TimeSyncPrefs.setPaused(paused)
    }

    val isSyncEnabled get() = syncEnabled

    val syncLiveDataTime: LiveData<Boolean> get() = syncLiveData

    fun setSyncEnabled(enabled: Boolean) {
        TimeSyncPrefs.setSyncEnabledFlag(enabled)
        syncEnabled = enabled
    }

    fun init() {
        AppConfigManager.instance.appVersionsLiveData.observeForever(ConfigObserver)
        DeviceInfo.stateLiveData.observeForever(SyncObserver)
        runSync()
    }

    private object SyncObserver : LiveDataObserver<Boolean> {
        override fun onChanged(value: Boolean?) {
            if (value == true) {
                runSync()
            }
        }
    }

    /**
     * Synchronized because init, both observers and TimeABWork call it. The result is false when
     * DeviceInfo is ready, sync is already disabled, or auto sync is set. Once false is stored,
     * later passes stay false until setSyncEnabled(true) is called.
     */
    @Synchronized
    fun runSync() {
        var enabled = false
        if (!DeviceInfo.isReady && isSyncEnabled) {
            if (!TimeSyncPrefs.isAutoSync) {
                enabled = true
                if (lastSyncTime < 0) {
                    Logger.log("${logTag}${ByteDecryptor.decode(byteArrayOf(), 103)}$lastSyncTime]")
                } else {
                    // A changed interval is stored and scheduled afresh, e.g. stored 86400000
                    // against new 3600000.
                    if (savedSyncTime != lastSyncTime) {
                        savedSyncTime = lastSyncTime
                        enabled = !scheduleNextSync()
                    } else if (savedSyncTime == lastSyncTime && isPaused) {
                        Logger.log(ByteDecoder.decode(byteArrayOf(), 241))
                        enabled = false
                    } else {
                        // With the same interval and no pause, the remaining wait is worked out
                        // again and may have run out by now.
                        enabled = !scheduleNextSync()
                    }
                }
            } else {
                Logger.log(ByteDecryptor.decode(byteArrayOf(), 35))
            }
        }
        Logger.log(ByteDecryptor.decode(byteArrayOf(), 169) + enabled)
        setSyncEnabled(enabled)
        syncLiveData.value = enabled
    }

    private object ConfigObserver : LiveDataObserver<ApiResponse<AdInstance>> {
        override fun onChanged(response: ApiResponse<AdInstance>?) {
            // A response without data or splash config is ignored and leaves the interval
            // unchanged.
            response?.data?.splashConfig?.let {
                // The configured interval is in seconds; one day when missing or not a number.
                lastSyncTime = (it.pageValue ?: 86400L) * 1000L
                runSync()
            }
        }
    }

    /**
     * The interval used at the last scheduling, kept in storage so that a change can be found
     * after a restart; -1 when never stored.
     */
    var savedSyncTime: Long
        get() = TimeSyncPrefs.getLastSyncTimeValue()
        set(value) {
            TimeSyncPrefs.setLastSyncTimeValue(value)
        }

    // Returns true when no further wait is needed; otherwise schedules the work for the remaining delay.
    fun scheduleNextSync(): Boolean {
        var paused = true
        // An interval of 0 skips scheduling and reports paused, which makes runSync disable sync.
        if (lastSyncTime != 0L) {
            val elapsed = OpenTimeManager.getInstance().getElapsedTime()
            // Example: interval 3600000 and elapsed 1000000 give a delay of 2600000, so work is
            // scheduled and paused becomes false; elapsed 4000000 gives a negative delay, and
            // paused stays true.
            val delay = lastSyncTime - elapsed
            Logger.log("${ByteDecoder.decode(byteArrayOf(), 28)}$elapsed${ByteDecryptor.decode(byteArrayOf(), 18)}$lastSyncTime")
            if (delay > 0) {
                ProxyWorker.schedule(TimeABWork::class.java, delay)
            }
            if (delay > 0) {
                paused = false
            }
        }
        Logger.log("$logTag${ByteDecryptor.decode(byteArrayOf(), 21)}$paused${ByteDecoder.decode(byteArrayOf(), 223)}$lastSyncTime]")
        // Stored so that a later pass with the same interval can tell the wait has ended.
        setSyncPaused(paused)
        return paused
    }
}
