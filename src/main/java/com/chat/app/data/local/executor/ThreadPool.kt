package com.chat.app.data.local.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The chat's background threads. */
class ThreadPool private constructor() {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val shared by lazy { ThreadPool() }

        fun getInstance(): ThreadPool = shared
    }
}
