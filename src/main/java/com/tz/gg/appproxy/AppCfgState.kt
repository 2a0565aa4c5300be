package com.tz.gg.appproxy

import java.util.concurrent.atomic.AtomicInteger

import app.download.api.FeatureFlags

class AppCfgState (private val stateChecker: FeatureFlags) : AtomicInteger(-1) {

    val isRunning: Boolean
        get() = stateChecker.isActive(get())

    val isFailure: Boolean
        get() = stateChecker.isFailed(get())

    val isSuccess: Boolean
        get() {
            val state = get()
            return stateChecker.isCompleted(state) || stateChecker.isSucceeded(state)
        }

    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()

}
