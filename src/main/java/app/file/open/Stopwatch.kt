/*
 * Measures time since start using SystemClock.elapsedRealtime, which keeps counting through deep
 * sleep. lapIfExceeds compares the elapsed time with a limit and restarts once it is passed.
 * lapStart is only ever reset to 0 here, so elapsed normally runs up to now.
 */
package app.file.open

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

class Stopwatch {

    var startTime: Long = 0
    var lapStart: Long = 0
    val elapsed: Long
        get() {
            var t = startTime
            // A startTime of 0 means the watch was never started, reported as -1.
            if (t == 0L) {
                return -1
            }
            val lap = lapStart
            if (lap <= 0) {
                t = SystemClock.elapsedRealtime()
            } else {
                t = lap
            }
            return abs(startTime - t)
        }


    fun start(): Long {
        val t = SystemClock.elapsedRealtime()
        lapStart = 0
        startTime = t
        return t
    }

    // Restarts and returns the elapsed time once it passes the limit, otherwise -1.
    fun lapIfExceeds(msLimit: Long): Long {
        val elapsed = this.elapsed
        // A never-started watch counts as exceeded, so it is started and returns max(-1, 0) = 0.
        // If started 500 ms ago with a 300 ms limit, it restarts and returns 500.
        val exceed = elapsed == -1L || elapsed > msLimit
        if (!exceed) {
            return -1
        }
        this.start()
        return max(elapsed, 0L)
    }
}
