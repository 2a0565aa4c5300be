/*
 * Each attempt's result is whatever ConfigHelper.publish returns, and the wait between attempts is
 * fixed.
 */
package app.proxy.core.timing.worker.delay

import ad.source.mapping.ConfigHelper
import app.ad.loader.RequestBuilder
import app.core.channel.BaseChannel
import java.util.concurrent.TimeUnit

/**
 * Job that [ConfigCheckWorker] runs while the ad placements ([RequestBuilder.entries]) are missing.
 * It publishes the ad SDK's config as the placements through [ConfigHelper], and is done once the SDK has one.
 */
class ProxyConfigWorker : BaseChannel() {

    override suspend fun awaitResult(): Boolean = ConfigHelper.instance.publish()

    /**
     * The attempt is ignored: the first and fifth retries both wait 30,000 ms.
     */
    override fun getDelay(attempt: Int): Long = TimeUnit.SECONDS.toMillis(30)
}
