package app.telemetry.report

import app.common.log.LogConfig

/**
 * 信息上报:以 [tag] 记下一条信息
 */
class Reporter private constructor() {

    fun info(tag: String, message: String) {
        LogConfig.getLogger(tag).info(message)
    }

    companion object {
        val instance: Reporter by lazy { Reporter() }
    }
}
