/*
 * Updates the hot widget on minute boundaries. getDelay works out the time left until the next
 * whole minute, and awaitResult calls WidgetUpdater.update on the main thread and reports success.
 */
package app.hotnews.worker

import fragment.DefaultName
import app.image.log.LogWrapper
import app.core.channel.BaseChannel
import app.core.impl.ui.hot.widget.WidgetUpdater
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class HotTimeWorker : BaseChannel() {
    // Delay until the start of the next minute.
    override fun getDelay(id: Int): Long {
        // coerceIn keeps the second in 0..59, so remaining always falls between 1 and 60 seconds.
        val seconds = Calendar.getInstance()[Calendar.SECOND].coerceIn(0, 59)
        // At second 42, remaining is 18, giving 18000 ms. At second 0, it is a full 60 seconds.
        val remaining = (60 - seconds)
        LogWrapper.log(
            DefaultName.instance,
            ByteDecryptor.decode(byteArrayOf(), 122),
            ByteDecryptor.decode(byteArrayOf(), 165) + seconds + StringDecoder.decode(byteArrayOf(), 88) + remaining
        )
        return remaining * 1000L
    }

    override suspend fun awaitResult(): Boolean {
        LogWrapper.log(DefaultName.instance, ByteDecryptor.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 205))
        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
        }
        // Always returns true, because no failure result is produced here.
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 179)
        }
    }
}
