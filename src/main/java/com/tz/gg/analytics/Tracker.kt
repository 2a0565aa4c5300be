package com.tz.gg.analytics

import app.common.log.LogConfig.Logger

/** Reports an analytics event with its parameters; no analytics SDK is part of the app, so it is logged. */
object Tracker {
    fun track(event: String, params: Map<String, String>) {
        Logger.create("analytics").log("$event $params")
    }
}
