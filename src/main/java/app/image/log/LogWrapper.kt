/*
 * Logging helpers that join a location string and text with a comma and pass them to the
 * LoggerImpl singleton, together with a level and this wrapper's tag. Subclasses override only tag
 * to label their output. The companion object is itself a LogWrapper, so it can log under the
 * default tag. Its helpers route through the tag of whichever wrapper is passed in. The extension
 * log() maps to the debug level.
 */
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

    /**
     * 静态调用：类本身按默认 tag 记录，或经由传入的 LogWrapper 记录
     */
    companion object : LogWrapper() {
        fun log(wrapper: LogWrapper, where: String, text: String) = wrapper.log(where, text)

        fun logVerbose(wrapper: LogWrapper, where: String, text: String) {
            // There is no instance method for the verbose level, so this helper sets Log.VERBOSE
            // here and still uses the wrapper's tag.
            LoggerImpl.get().log(Log.VERBOSE, wrapper.tag, "$where,$text", null)
        }

        fun logSkip(wrapper: LogWrapper, where: String, text: String) = wrapper.logInfo(where, text)

        fun logError(wrapper: LogWrapper, where: String, text: String) = wrapper.logError(where, text)

        fun logDebug(type: LogWrapper, tag: String, msg: String) = type.logDebug(tag, msg)

        fun logReport(context: LogWrapper, tag: String, message: String) = context.logInfo(tag, message)
    }
}

/**
 * 按 debug 级别记录
 */
fun LogWrapper.log(where: String, text: String) = logDebug(where, text)
