/*
 * Stores the creation time and, on destroy, reports how long the screen stayed open through
 * EventSink as a coarse duration bucket. On creation it also removes an event at once and again
 * after the lifecycle first reaches resumed.
 */
package app.timing

import android.os.Bundle
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.files.EventSink
import app.ui.base2.BaseHostActivity
import androidx.lifecycle.lifecycleScope

class SessionTimerActivity : BaseHostActivity() {

    var startTimeMillis: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventSink.instance.removeEvent(StringDecoder.decryptBytes(byteArrayOf(), 83))
        lifecycleScope.launchWhenResumed {
            EventSink.instance.removeEvent(ByteDecryptor.decryptBytes(byteArrayOf(), 151))
        }
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // 在销毁时上报当前页面停留时长
        reportElapsed()
        super.onDestroy()
    }

    fun reportElapsed() {
        // abs keeps the result non-negative if the wall clock moved backwards, and integer
        // division truncates to whole seconds, so 45999 ms gives 45.
        val elapsedSeconds = Math.abs(System.currentTimeMillis() - startTimeMillis) / 1000
        // Each bucket is the upper bound of its range, so 45 s maps to 60, while 300 s and
        // anything longer both map to 300.
        val bucket = when {
            elapsedSeconds < 10L -> 10L
            elapsedSeconds in 10L..<30L -> 30L
            elapsedSeconds in 30L..<60L -> 60L
            elapsedSeconds in 60L..<180L -> 180L
            elapsedSeconds in 180L..300L -> 300L
            else -> 300L
        }
        EventSink.instance.sendEvent(
            StringDecoder.decryptBytes(byteArrayOf(), 99), mapOf<String, String>(
                ByteDecryptor.decryptBytes(byteArrayOf(), 4) to bucket.toString()
            )
        )
    }
}
