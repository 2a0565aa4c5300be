/*
 * Holds one time sample: server time, wall-clock time and elapsedRealtime taken together, and
 * judges whether it can still be trusted.
 */
package app.opentime

import android.os.SystemClock
import app.common.log.LogConfig.Logger as TMDebug
import kotlin.math.abs

class OpenTime {

    var serverTime: Long = 0
    var localTime: Long = 0
    var startTime: Long = 0

    /**
     * A sample with server time is always valid; otherwise both clocks must have advanced within
     * 1000 ms of each other, e.g. 5000 vs 5400 passes, but a 2 s wall-clock change fails.
     */
    fun isValid(): Boolean {
        if (serverTime > 0) {
            return true
        }
        val timeInterval = System.currentTimeMillis() - localTime
        val startInterval = SystemClock.elapsedRealtime() - startTime
        TMDebug.i("OpenTime", "check: timeInterval:$timeInterval startInterval:$startInterval")
        return abs(timeInterval - startInterval) < 1000
    }

    /**
     * Returns elapsed milliseconds since the sample, not a timestamp: server-based when possible,
     * else wall-clock if valid, else 0.
     */
    fun estimatedServerTime(): Long {
        val currentServerTime = OpenTimeManager.sharedInstance.getCurrentServerTime()
        if (currentServerTime > serverTime) {
            return currentServerTime - serverTime
        }
        return if (isValid()) System.currentTimeMillis() - localTime
        else 0
    }

    override fun toString(): String {
        return "OpenTime(serverTime=$serverTime, localTime=$localTime, startTime=$startTime)"
    }
}
