/*
 * Maps an install timestamp to a status line for RxJava pipelines, built from the prefix, the age
 * value and one of two decoded status words.
 */
package app.props.console

import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import io.reactivex.rxjava3.functions.Function
import kotlin.math.absoluteValue

class CacheAgeMapper(private val ageSeconds: Long, private val prefix: String) : Function<Long, String> {
    override fun apply(firstInstallTime: Long): String {
        // True only for a positive age still unexpired, in either time direction; e.g. age 3600
        // with install 1800 s ago gives true.
        val isEnforced = ageSeconds > 0 && (System.currentTimeMillis() - firstInstallTime!!).absoluteValue / 1000 < ageSeconds
        val status = if (isEnforced) ByteDecryptor.decrypt(byteArrayOf(), 148) else ByteDecoder.decode(byteArrayOf(), 227)
        val ageDisplay = if (ageSeconds != -1L) "$ageSeconds" else ByteDecryptor.decrypt(byteArrayOf(), 36)
        return "$prefix${ByteDecryptor.decrypt(byteArrayOf(), 135)}$ageDisplay${ByteDecoder.decode(byteArrayOf(), 139)}$status"
    }
}
