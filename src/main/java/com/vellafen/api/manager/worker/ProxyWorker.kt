/*
 * Runs a Channel implementation in the background through WorkManager, choosing the class by a
 * name stored in the work's input data. enqueueWithConfig builds a one-time request for this
 * worker that carries the class name, waits an initial delay in milliseconds and uses the class
 * name as the unique work name. doWork loads that class by reflection, awaits its result, stores
 * the result with setEnabled and, while the channel reports enabled, enqueues the next run itself,
 * so runs form a chain until the channel disables or cancel is called.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.channel.Channel
import app.core.model.Consumer
import app.image.log.log
import fragment.DefaultName
import app.storage.core.LogChannel
import app.storage.core.AppContext
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.concurrent.TimeUnit

class ProxyWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * Gives success only when awaitResult returns true; a missing name, a non-Channel class, a
     * false result or any thrown Throwable gives failure.
     */
    override suspend fun doWork(): Result {
        // Declared outside the try so the finally block can reach it; if doWork fails before the
        // instance exists, nothing is rescheduled.
        var channel: Channel? = null
        try {
            val inputData = inputData
            // The channel to run is passed in by its class name
            val name = inputData.getString(StringDecoder.decode(byteArrayOf(), 125))
            if (name.isNullOrEmpty()) {
                DefaultName.log(StringDecoder.decode(byteArrayOf(), 113), ByteDecryptor.decryptBytes(byteArrayOf(), 207))
                return Result.failure()
            }
            // An unknown name throws ClassNotFoundException, which the catch below turns into
            // failure.
            val aClass = Class.forName(name)
            return if (Channel::class.java.isAssignableFrom(aClass)) {
                // newInstance needs an accessible no-argument constructor; without one it throws
                // and the run fails.
                channel = aClass.newInstance() as? Channel
                if (channel == null) {
                    DefaultName.log(StringDecoder.decode(byteArrayOf(), 38), ByteDecryptor.decryptBytes(byteArrayOf(), 141))
                    return Result.failure()
                }

                val doChannelWork = channel.awaitResult()
                LogChannel.log(StringDecoder.decode(byteArrayOf(), 160), ByteDecryptor.decryptBytes(byteArrayOf(), 195) + doChannelWork)
                // The finally block reads isEnabled() to decide whether to schedule the next run.
                channel.setEnabled(doChannelWork)
                if (doChannelWork) Result.success() else Result.failure()
            } else {
                LogChannel.log(StringDecoder.decode(byteArrayOf(), 59), ByteDecryptor.decryptBytes(byteArrayOf(), 90) + aClass + ByteDecryptor.decryptBytes(byteArrayOf(), 194))
                Result.failure()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            // Runs after each return in the try as well, and after a caught exception once the
            // channel exists. If getDelay gives 60000, the next run starts after 60001 ms.
            channel?.let {
                if (it.isEnabled()) {
                    val priority = it.getPriority(true)
                    enqueue(it.javaClass, it.getDelay(priority) + 1)
                }
            }
        }
        // Reached only when the catch has swallowed a throwable.
        return Result.failure()
    }

    companion object {
        fun <T : Channel> enqueue(cla: Class<T>, delay: Long) {
            // The identity consumer leaves the builder empty, so the request has no constraints.
            enqueueWithConfig(cla, delay, Consumer { obj -> obj })
        }

        fun <T : Channel> schedule(cla: Class<T>, delay: Long) = enqueue(cla, delay)

        fun <T : Channel> enqueueWithConfig(cla: Class<T>, delay: Long, constraintConsumer: Consumer<Constraints.Builder>) {
            val builder = Constraints.Builder()
            // Callers can add requirements to the builder here before it is built.
            constraintConsumer.accept(builder)
            val build = builder.build()
            val name = cla.name
            DefaultName.log(ByteDecryptor.decryptBytes(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 91) + name + ByteDecryptor.decryptBytes(byteArrayOf(), 217) + delay)
            val workerData = Data.Builder()
                .putString(StringDecoder.decode(byteArrayOf(), 49), name).build()
            val builder2 = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
                .setConstraints(build)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000,
                    TimeUnit.SECONDS
                )
                .setInputData(workerData)
                .build()
            // With REPLACE, enqueuing the same class again cancels its unfinished request, so each
            // class has at most one request queued.
            WorkManager.getInstance(AppContext.application).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, builder2)
        }

        fun <T : Channel> cancel(cla: Class<T>) {
            val name = cla.name
            DefaultName.log(ByteDecryptor.decryptBytes(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 70) + name)
            // Matches requests from enqueueWithConfig because both use the class name as the
            // unique work name.
            WorkManager.getInstance(AppContext.application).cancelUniqueWork(name)
        }
    }
}
