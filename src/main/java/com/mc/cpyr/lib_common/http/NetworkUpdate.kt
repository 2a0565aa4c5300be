/*
 * A WorkManager worker whose doWork returns success immediately, so each run completes with no
 * retry and no output data.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The one-time work that UpdateScheduler enqueues. The code names nothing it does beyond running,
 * so it only finishes.
 */
class NetworkUpdate(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result = Result.success()
}
