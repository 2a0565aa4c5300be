/*
 * Lifecycle observer that passes a value to emit at most once per 2000 ms. Values that arrive
 * sooner are logged and dropped, and the timer restarts only when emit runs.
 */
package app.files

import app.flow.provider.DefaultRouteProvider
import app.crypto.codec.ByteDecryptor
import kotlin.math.abs

abstract class ThrottledObserver<T> : androidx.lifecycle.Observer<T> {
    private var lastEmitTime: Long = 0L

    override fun onChanged(data: T) {
        if (abs(System.currentTimeMillis() - lastEmitTime) >= 2000L) {
            emit(data)
            lastEmitTime = System.currentTimeMillis()
        } else {
            DefaultRouteProvider.createRoute().log(ByteDecryptor.decryptBytes(byteArrayOf(), 223) + data)
        }
    }

    abstract fun emit(data: T)

    class Marker
}
