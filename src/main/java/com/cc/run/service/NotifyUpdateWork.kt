package com.cc.run.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notify.NotificationFactory

/** The work UpdateScheduler enqueues: it builds and posts the app's notification again. */
class NotifyUpdateWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        NotificationFactory().buildNotification()
        return Result.success()
    }
}
