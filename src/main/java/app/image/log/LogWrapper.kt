package app.image.log

import android.util.Log
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * 统一入口，仅转发到 LoggerImpl
 */
open class LogWrapper {
    open val tag: String = StringDecoder.decode(byteArrayOf(), 253)

    open fun logInfo(where: String, text: String, throwable: Throwable? = null) {
        LoggerImpl.get().log(Log.INFO, tag, "$where,$text", throwable)
    }

    open fun logError(where: String, text: String, throwable: Throwable? = null) {
        LoggerImpl.get().log(Log.ERROR, tag, "$where,$text", throwable)
    }

    open fun logWarn(where: String, text: String, throwable: Throwable? = null) {
        LoggerImpl.get().log(Log.WARN, tag, "$where,$text", throwable)
    }

    open fun logDebug(where: String, text: String, throwable: Throwable? = null) {
        LoggerImpl.get().log(Log.DEBUG, tag, "$where,$text", throwable)
    }
}
