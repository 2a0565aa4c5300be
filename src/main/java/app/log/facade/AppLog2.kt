package app.log.facade

import app.common.logging.LogConfig.Logger

object AppLog2 {

    private val logger = Logger.create(o0OoO0OO.oOOooooO.o0Ooo0oO.ooOo0OoO.ooOo0OoO.ooOo0OoO.ooOo0OoO(byteArrayOf(), 101))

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
