/*
 * A channel that is never enabled and has no retry delay; when awaited it logs, starts a sync pass
 * on the main dispatcher and reports success at once.
 */
package app.timing.abwork

import app.core.channel.BaseChannel
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.common.log.LogConfig.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TimeABWork : BaseChannel() {

    override fun isEnabled(): Boolean {
        return false

    }

    override suspend fun awaitResult(): Boolean {
        Logger.log(ByteDecoder.decode(byteArrayOf(), 65))
        // The pass is launched and not awaited, so true is returned before runSync has run, and a
        // failure inside it does not change that result.
        GlobalScope.launch (Dispatchers.Main) { TimeSyncManager.runSync() }
        return true
    }

    override fun getDelay(attempt: Int): Long = 0

}
