/*
 * Keeps a shared in-memory pool of deeplink items and rebuilds it whenever the app configuration
 * LiveData emits a non-empty item list. Each rebuild runs a PoolRebuild on a new RxJava thread.
 * That thread launches an IO coroutine which empties the pool and re-adds items one by one after
 * measuring each item's latency. Every write to the pool happens while holding the pool list's own
 * monitor.
 */
package app.deeplink.pool

import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.rx3.await
import androidx.lifecycle.Observer
import app.ads.config.model.DeeplinkItem
import app.common.latency.LatencyTester
import app.common.log.LogConfig.Logger
import app.common.strings.LogStrings
import app.config.remote.RemoteConfig2
import app.deeplink.service.api.DeeplinkService
import app.http.model.AppConfigManager
import app.net.model.ApiResponse
import app.crypto.codec.ByteDecryptor as StringDecoder
import io.reactivex.rxjava3.core.Single

object DeeplinkManager {
    private val poolName : String = LogStrings.getLogTag()
    /**
     * Passed with each item's URL to LatencyTester.buildTarget when latency is measured.
     */
    private val pathKey = StringDecoder.decode(byteArrayOf(), 176)
    private var holder : PoolHolder? = null

    class DeeplinkManagerImpl : DeeplinkService

    private val pool = LinkedList<DeeplinkItem>()

    class PoolHolder {
        fun getItem(): DeeplinkItem? {
            throw NullPointerException();
        }
    }

    class PoolRebuild(private val items : List<DeeplinkItem>) : Runnable {
        private val mutex = Mutex()
        /**
         * When isReady is false, all items are copied straight in. Otherwise the pool is emptied
         * first, then items are measured one after another, suspending on each await, so readers
         * may see a partly rebuilt pool.
         */
        suspend fun doIt() {
            if (!isReady()) {
                synchronized(pool) {
                    pool.clear()
                    items.forEach {
                        pool.add(it)
                    }
                }
                return
            }

            synchronized(pool) {
                pool.clear()
            }

            items.forEach {
                // The maximum is read again for every item, so a config change during a rebuild
                // affects the remaining items. For example, with max 800, a latency of 1200 is
                // discarded, while 900 is kept because it is below 1000.
                val max = AppConfigManager.getInstance().getMaxLatency()
                val latency = fetchItemLatency(it).await()
                // Items at or above the configured maximum latency, and at least 1000, stay out of the pool.
                if (max <= latency && latency >= 1000) {
                    getLogger().warn("${LogStrings.getDiscardPrefix()}${StringDecoder.decode(byteArrayOf(), 24)}${it.getUrl()}]")
                } else {
                    synchronized(pool) {
                        pool.add(it)
                    }
                }
            }
        }

        /**
         * Returns as soon as the coroutine is launched, so the RxJava thread does not wait for the
         * measurements.
         */
        override fun run() {
            GlobalScope.launch(Dispatchers.IO) {
                mutex.withLock {
                    doIt()
                }
            }
        }
    }

    /**
     * Constant true, so isReady always returns true and doIt always takes the latency-filtering
     * path.
     */
    private val ready = true

    init {
        AppConfigManager.getInstance().appVersionsLiveData.observeForever(object :
            Observer<ApiResponse<RemoteConfig2>> {
            override fun onChanged(
                value: ApiResponse<RemoteConfig2>
            ) {
                value?.data?.let {
                    val items = it.getAppConfig()?.getItems()
                    getLogger().info(
                        "${LogStrings.getPoolUpdatePrefix()}${StringDecoder.decode(byteArrayOf(), 226)}${items?.size ?: 0}]"
                    )
                    // A null or empty list returns early and leaves the current pool untouched.
                    if (items.isNullOrEmpty()) return
                    val fork = PoolRebuild(items)
                    io.reactivex.rxjava3.schedulers.Schedulers.newThread().scheduleDirect(fork)
                }
            }
        })
    }

    private fun isReady(): Boolean {
        return ready
    }

    @Synchronized
    fun getDescription() : String {
        holder?.let {
            it.getItem()
            throw NullPointerException()
        }
        return StringDecoder.decode(byteArrayOf(), 172)
    }

    private fun fetchItemLatency(
        it: DeeplinkItem
    ): Single<Long> {
        // doIt awaits this Single, which suspends the coroutine until the measurement emits.
        return LatencyTester.getInstance().measure(LatencyTester.buildTarget(pathKey, it.getUrl()), 0L)
    }

    /**
     * A new tagged logger is obtained on each call.
     */
    fun getLogger(): Logger.Tagged = Logger.forTag(poolName)
}
