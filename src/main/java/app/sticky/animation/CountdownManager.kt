/*
 * Runs one app-wide countdown and publishes each tick, formatted as minutes and seconds, through
 * the LiveData that getMessages exposes. startCountdown first checks a persisted flag, then takes
 * its duration from a persisted remaining time when one is present. It then subscribes to a
 * DelayScheduler tick stream and turns each tick index into the seconds left. The flag and the
 * remaining time live in KeyValueStore, so they persist between calls.
 */
package app.sticky.animation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.crypto.codec.ByteDecryptor
import app.lottie.overlay.DelayScheduler
import app.messages.sender.KeyValueStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object CountdownManager {

    private val messageLiveData = MutableLiveData<String>()

    private lateinit var timerSubscription: DelayScheduler

    private val lock: CompositeDisposable = CompositeDisposable()

    private var timer: Long = 0
    private var countDownValue: Long = 0
    
    private var isRunning = false

    /**
     * Reads the stored flag on every access and mirrors it into isRunning; any nonzero value
     * counts as active.
     */
    private val isTimerActive: Boolean
        get() {
            isRunning = KeyValueStore.getInstance().getStoredIntB() != 0
            return isRunning
        }

    
    /**
     * Clearing the disposables stops further ticks. timer still holds the last remaining seconds
     * shown, so the next start resumes from it unless it is zero.
     */
    fun resetTimer() {
        lock.clear()
        saveRemaining(timer)
    }

    private fun fetchRemaining(): Long {
        countDownValue = KeyValueStore.getInstance().getStoredLongA()
        return countDownValue
    }

    private fun saveRemaining(timeValue: Long) {
        KeyValueStore.getInstance().putStoredLongA(timeValue)
        countDownValue = timeValue
    }

    fun startCountdown(dispatcher: LifecycleOwner, seconds: Long) {
        if (isTimerActive) {
            messageLiveData.value = ByteDecryptor.decryptBytes(byteArrayOf(), 36)
            return
        }

        timerSubscription = DelayScheduler(dispatcher)

        // A stored remaining time takes precedence over the requested duration
        var duration = seconds
        if (fetchRemaining() != 0L) duration = fetchRemaining()

        // With a duration of 90, tick 0 gives timer 89, shown as 01:29, and tick 89 gives 00:00.
        lock.add(
            timerSubscription.tickFor(TimeUnit.SECONDS, duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        timer = duration - 1 - it

                        var minutes = timer / 60
                        var seconds = timer - (60 * minutes)

                        val strSeconds = if (seconds < 10) "0$seconds" else seconds.toString()
                        val strMinutes = if (minutes < 10) "0$minutes" else minutes.toString()

                        if (seconds == 0L && minutes == 0L) {
                            // Once the display reaches 00:00, the flag is stored as set, so later
                            // startCountdown calls post the decoded message and return without
                            // starting.
                            persistRunning(true)
                        }

                        messageLiveData.value = "$strMinutes:$strSeconds"
                    }
                )
        )
    }

    private fun persistRunning(boolean: Boolean) {
        KeyValueStore.getInstance().putStoredIntB(if (boolean) 1 else 0)
        isRunning = boolean
    }

    fun getMessages(): MutableLiveData<String> = messageLiveData
}
