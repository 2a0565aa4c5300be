/*
 * Writes info and error lines through one LogConfig logger with a decoded tag, joining the two
 * arguments with a single space.
 */
package app.crash

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig

object Logger {

    fun logInfo(fmt: String, param: String) {
        logger.info(fmt + " " + param)
    }

    fun logError(fmt: String, msg: String) {
        logger.error(fmt + " " + msg)
    }

    private val logger: LogConfig.Logger = LogConfig.forTag(StringDecoder.decode(byteArrayOf(), 162))
}
