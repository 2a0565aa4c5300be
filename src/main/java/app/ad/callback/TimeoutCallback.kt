/*
 * Runs a single cancellable countdown that calls the subclass's onTimeout when it expires.
 * startTimer cancels any pending countdown before launching a new coroutine through launchJob, so
 * at most one timer is live at a time. cancelTimer stops that coroutine and clears the reference.
 */
package app.ad.callback

import app.ad.loader.DefaultSettings
import app.core.coroutine.launchJob
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class TimeoutCallback {
    private var timerJob: Job? = null

    protected abstract fun onTimeout()

    /** 启动超时计时器 **/
    fun startTimer(timeoutMs: Long) {
        LogWrapper.logVerbose(
            DefaultSettings,
            StringDecoder.decryptBytes(byteArrayOf(), 118),
            StringDecoder.decryptBytes(byteArrayOf(), 191) + timeoutMs
        )
        // Cancelling first makes a restart replace the old deadline instead of adding a second
        // one. A zero or negative timeout therefore only stops the existing timer.
        timerJob?.cancel()
        if (timeoutMs <= 0) return
        timerJob = launchJob {
            delay(timeoutMs)
            LogWrapper.logVerbose(
                DefaultSettings,
                StringDecoder.decryptBytes(byteArrayOf(), 220),
                StringDecoder.decryptBytes(byteArrayOf(), 108)
            )
            // This is reached only if the job was not cancelled during delay, because delay throws
            // on cancellation.
            onTimeout()
        }
    }

    /** 取消超时计时器 **/
    fun cancelTimer() {
        if (timerJob == null) return
        LogWrapper.logVerbose(
            DefaultSettings,
            ByteDecryptor.decryptBytes(byteArrayOf(), 62),
            ByteDecryptor.decryptBytes(byteArrayOf(), 109)
        )
        timerJob?.cancel()
        // Clearing the reference lets later cancelTimer calls return early without logging.
        timerJob = null
    }

    companion object {
        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 246)
        }
    }
}
