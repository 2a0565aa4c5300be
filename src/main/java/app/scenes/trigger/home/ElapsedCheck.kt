package app.scenes.trigger.home

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as TextDecryptor
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

/** True when more than [threshold] seconds lie between now and the given timestamp. */
class ElapsedCheck(private val threshold: Long) : Function<Long, Boolean> {
    override fun apply(s: Long): Boolean {
        val span = abs(System.currentTimeMillis() - s) / 1000
        val ok = span > threshold
        if (!ok) HEnv.settings.log(
            "${StringDecoder.decodeDelayPendingLog()}${TextDecryptor.decrypt(
                byteArrayOf(),
                130
            )}$threshold${ByteDecryptor.decrypt(byteArrayOf(), 103)}$span]"
        )
        return ok
    }
}
