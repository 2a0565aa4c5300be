/*
 * Exposes one shared Logger; e forwards the place and the message to LogWrapper's logError.
 */
package app.storage.core

import app.image.log.LogWrapper

/**
 * 本包工具类([FragmentNavigator])的日志:`logger.e(where, text)` 记一条错误。
 */
object AppLog {

    val logger: Logger = Logger()

    class Logger : LogWrapper() {
        fun e(where: String, text: String) = logError(where, text)
    }
}
