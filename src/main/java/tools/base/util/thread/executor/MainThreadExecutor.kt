/*
 * A shared main-looper Handler queues each task. post works from any thread, and the task runs
 * later even when posted on the main thread.
 */
package tools.base.util.thread.executor

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
class MainThreadExecutor private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        private val shared by lazy { MainThreadExecutor() }

        fun getInstance(): MainThreadExecutor = shared
    }
}
