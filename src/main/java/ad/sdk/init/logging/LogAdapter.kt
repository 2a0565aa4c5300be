/*
 * Routes log calls by Android level to a LogConfig delegate, built the same way as
 * FallbackLogger's but with its own getViewModel argument and separators.
 */
package ad.sdk.init.logging

import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.image.log.Logger as LogPrinter
import app.common.log.LogConfig
import android.util.Log

class LogAdapter : LogPrinter {

    /**
     * Fetched on first use and reused for every later call.
     */
    private val lazyLogger by lazy { LogConfig.getViewModel(ByteDecryptor.decrypt(byteArrayOf(), 237)) }

    override fun log(level: Int, tag: String, message: String, cause: Throwable?) {
        when (level) {
            Log.VERBOSE -> getDelegate().verbose(tag + ByteDecoder.decode(byteArrayOf(), 126) + message)
            Log.DEBUG -> getDelegate().debug(tag + ByteDecoder.decode(byteArrayOf(), 36) + message)
            Log.INFO -> getDelegate().info(tag + ByteDecryptor.decrypt(byteArrayOf(), 76) + message)
            Log.WARN -> getDelegate().warn(tag + ByteDecryptor.decrypt(byteArrayOf(), 60) + message)
            Log.ERROR -> {
                // Without a cause the error is a single joined string; with one, the throwable
                // leads the call.
                if (cause == null) {
                    getDelegate().error(tag + ByteDecoder.decode(byteArrayOf(), 31) + message)
                } else {
                    getDelegate().error(cause, ByteDecryptor.decrypt(byteArrayOf(), 81), tag, message)
                }
            }

            else -> getDelegate().info(tag + ByteDecoder.decode(byteArrayOf(), 61) + message)
        }
    }

    private fun getDelegate() = lazyLogger
}
