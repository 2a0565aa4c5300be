/*
 * Runs a daily work job that advances a stored counter at most once per day and then schedules its
 * own next run. startWork launches a coroutine on the main thread that reads the counter from
 * AdCallback. If the counter is missing or zero, or its 01:00:01 next-day threshold has passed,
 * the job dispatches a navigation event and saves the counter plus one. It then completes the
 * future with success and asks AliveScheduler to run again at 01:00:01 on the next calendar day.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig
import com.base.core.data.store.counter.AdCallback
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as TextCipher
import com.google.common.util.concurrent.ListenableFuture
import app.proxy.core.timing.EventDispatcher
import app.alive.work.AliveScheduler
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AppAliveWork(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {

    private companion object {
        /**
         * Evaluated once, when the companion is first used; it is also returned as the future's
         * debug tag.
         */
        val workName = StringDecoder.decodeText285()

        // A new logger is created on every access
        private val logger: LogConfig.Logger
            get() = LogConfig.create(workName)

        val counterKey = StringDecoder.decodeText201()
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.Main) {
                logger.info(TextCipher.decryptBytes(byteArrayOf(), 202))
                val repo = AdCallback
                val counter = repo[counterKey]
                val today = Calendar.getInstance()
                // A missing record and a zero count are treated alike: the first run always
                // dispatches and saves 1.
                if (counter == null || counter.count == 0) {
                    logger.info(ByteDecryptor.decryptBytes(byteArrayOf(), 63) + "${counter?.count})")
                    EventDispatcher.navigate(ByteDecryptor.decryptBytes(byteArrayOf(), 246))
                    repo.save(counterKey, 1)
                } else {
                    // Used only in the log line below.
                    val counterDate = Calendar.getInstance().apply { timeInMillis = counter.timestamp }
                    // The counter may advance once 01:00:01 of the day after the last count has passed
                    val expireDate = Calendar.getInstance().apply {
                        timeInMillis = counter.timestamp
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }

                    logger.log(AliveScheduler.formatTime(counterDate) + TextCipher.decryptBytes(byteArrayOf(), 29) + AliveScheduler.formatTime(expireDate) + ByteDecryptor.decryptBytes(byteArrayOf(), 23) + AliveScheduler.formatTime(today))

                    // Worked example: last count at 15:00 on day D gives a threshold of D+1
                    // 01:00:01, so a run at D+1 00:30 only warns, while a run at 02:00 increments.
                    if (today.after(expireDate)) {
                        logger.info(TextCipher.decryptBytes(byteArrayOf(), 227) + counter.count + ByteDecryptor.decryptBytes(byteArrayOf(), 147) + (counter.count + 1) + ")")
                        EventDispatcher.navigate(ByteDecryptor.decryptBytes(byteArrayOf(), 97))
                        repo.save(counterKey, counter.count + 1)
                    } else {
                        logger.warn(TextCipher.decryptBytes(byteArrayOf(), 206) + counter.count + ")")
                    }
                }
                // Every branch ends in success, and the result is reported before rescheduling, so
                // the next run is queued after the work has already finished.
                completer.set(Result.success())

                // Next run is planned for 01:00:01 tomorrow
                val nextRunTime = Calendar.getInstance().apply {
                    set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE), 1, 0, 1)
                    // Example: a run at 01:00:05 on day D gives D+1 01:00:01, a delay of about 24
                    // hours minus 4 seconds.
                    add(Calendar.DATE, 1)
                }
                val delay = nextRunTime.timeInMillis - System.currentTimeMillis()
                logger.info(TextCipher.decryptBytes(byteArrayOf(), 65) + AliveScheduler.formatTime(nextRunTime) + TextCipher.decryptBytes(byteArrayOf(), 10) + AliveScheduler.formatDuration(delay) + ")")
                // Integer division drops the sub-second part of the millisecond delay.
                AliveScheduler.scheduleAppAlive(delay / 1000)
            }
            workName
        }
    }
}
