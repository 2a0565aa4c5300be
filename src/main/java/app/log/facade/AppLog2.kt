/*
 * Logging facade that writes info, debug and error messages to one shared logger, each message
 * being the tab label and the text joined by a single space.
 */
package app.log.facade

import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor

object AppLog2 {

    private val logger = Logger.create(ByteDecryptor.ooOo0OoO(byteArrayOf(), 101))

    fun logInfo(tabLabel: String, pageInfo: String) {
        logger.info("$tabLabel $pageInfo")
    }

    fun logDebug(tabLabel: String, event: String) {
        logger.debug("$tabLabel $event")
    }

    fun logError(tabLabel: String, error: String) {
        logger.error("$tabLabel $error")
    }
}
