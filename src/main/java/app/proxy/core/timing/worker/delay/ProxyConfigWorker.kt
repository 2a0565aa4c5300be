package app.proxy.core.timing.worker.delay

import app.ad.loader.RequestBuilder
import app.core.channel.BaseChannel
import java.util.concurrent.TimeUnit

/**
 * Job that [ConfigCheckWorker] runs while the ad placements ([RequestBuilder.entries]) are missing.
 * The ad SDK's config fills them (through ad.source.mapping.ConfigHelper); the job reports whether they have come.
 */
class ProxyConfigWorker : BaseChannel() {

    override suspend fun awaitResult(): Boolean = RequestBuilder.getInstance().entries.value != null

    override fun getDelay(attempt: Int): Long = TimeUnit.SECONDS.toMillis(30)
}
