package app.props.console

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

/**
 * Builds a label from the prefix, the configured seconds and whether the given
 * timestamp lies within that many seconds of the current time.
 */
internal class ExpiryLabelFormatter(private val seconds: Long, private val prefix: String) : Function<Long, String> {

    override fun apply(t: Long): String {
        var value = ByteDecryptor.decryptBytes(byteArrayOf(), 142)
        if (seconds > 0) {
            val now = System.currentTimeMillis()
            val elapsed = now - t
            val abs = abs(elapsed)
            if (abs / 1000 < seconds) {
                value = StringDecoder.decode(byteArrayOf(0x4e), 0)
            }
        }
        var second: String = if (seconds != -1L) {
            seconds.toString()
        } else {
            ByteDecryptor.decryptBytes(byteArrayOf(), 248)
        }
        return prefix + StringDecoder.decode(byteArrayOf(-45, -13), 233)+second+ ByteDecryptor.decryptBytes(byteArrayOf(), 149) +value
    }
}
