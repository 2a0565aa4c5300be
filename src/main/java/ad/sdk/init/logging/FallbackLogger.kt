/*
 * Forwards level-based log calls to a delegate fetched lazily from LogConfig. The Android log
 * level picks the delegate method, and tag and message are joined into one string, except for
 * errors that carry a cause.
 */
package ad.sdk.init.logging

import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.common.log.LogConfig
import app.image.log.Logger as SdkLogger
import android.util.Log

class FallbackLogger : SdkLogger {

    /**
     * Created once on the first log call; the default lazy mode synchronizes that first fetch.
     */
    private val lazyLogger by lazy { LogConfig.getViewModel(ByteDecoder.decode(byteArrayOf(), 249)) }

    override fun log(level: Int, tag: String, message: String, cause: Throwable?) {
        when (level) {
            Log.VERBOSE -> getDelegate().verbose(tag + ByteDecryptor.decrypt(byteArrayOf(), 136) + message)
            Log.DEBUG -> getDelegate().debug(tag + ByteDecryptor.decrypt(byteArrayOf(), 135) + message)
            Log.INFO -> getDelegate().info(tag + ByteDecryptor.decrypt(byteArrayOf(), 149) + message)
            Log.WARN -> getDelegate().warn(tag + ByteDecryptor.decrypt(byteArrayOf(), 244) + message)
            Log.ERROR -> {
                if (cause == null) {
                    getDelegate().error(tag + ByteDecoder.decode(byteArrayOf(), 99) + message)
                } else {
                    // With a cause, tag and message go to the delegate as separate arguments
                    // alongside the throwable.
                    getDelegate().error(cause, ByteDecryptor.decrypt(byteArrayOf(), 211), tag, message)
                }
            }

            else -> getDelegate().info(tag + ByteDecoder.decode(byteArrayOf(), 142) + message)
        }
    }

    private fun getDelegate() = lazyLogger

}
