/*
 * Each report sends a fixed event name through EventDispatcher.navigate and records nothing else.
 */
package com.app.core.common.report

import app.proxy.core.timing.EventDispatcher

/**
 * Events of the scratch-card page.
 */
object ScratchReporter {
    fun reportPageShow() = EventDispatcher.navigate("scratch_show")

    fun reportCardPlay() = EventDispatcher.navigate("scratch_play")
}
