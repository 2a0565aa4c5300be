/*
 * Keeps loaded ads per placement string in a concurrent map of copy-on-write lists. Every query
 * goes through available, which hides locked and discarded ads without removing them. obtainAd
 * picks from the available ads and leaves the winner cached. takeAd builds a refill task only when
 * caching is on and nothing is available. The single instance is created lazily on first access.
 */
package ad.cache

import ad.load.bridge.AdLifecycle
import ad.logger.impl.AdInstance as CachedNativeAd
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 已加载原生广告的缓存，按 placement 分组；取用时优先 ecpm 高的、未锁定的广告。
 */
class AdCache private constructor() {

    private val ads = ConcurrentHashMap<String, CopyOnWriteArrayList<CachedNativeAd>>()

    private fun available(placement: String): List<CachedNativeAd> =
        ads[placement]?.filter { !it.isLocked && !it.isDiscarded } ?: emptyList()

    fun addAd(placement: String, ad: CachedNativeAd) {
        // Kotlin's getOrPut on a ConcurrentMap falls back to putIfAbsent, so two threads adding
        // the first ad for a placement end up sharing one list.
        ads.getOrPut(placement) { CopyOnWriteArrayList() }.add(ad)
    }

    fun removeAd(placement: String, ad: CachedNativeAd) {
        ads[placement]?.remove(ad)
    }

    fun countAvailable(item: AdDescriptor): Int = available(item.placement).size

    fun isCached(item: AdDescriptor): Boolean = countAvailable(item) > 0

    /** 取 ecpm 最高的可用广告，仍留在缓存中 */
    fun obtainAd(item: AdDescriptor): CachedNativeAd? = available(item.placement).maxByOrNull { it.ecpm }

    /** 缓存开启且该 placement 无可用广告时，给出一个补充缓存的加载任务 */
    fun takeAd(placement: String): AdLifecycle? {
        if (!RequestBuilder.instance.isCacheEnabled() || available(placement).isNotEmpty()) return null
        // Returns null when there is no first entry or it has no item for this placement.
        val item = RequestBuilder.instance.firstEntry?.findItem(placement, 2) ?: return null
        return AdViewProvider(AdRequest(item.appId), item)
    }

    companion object {
        val instance: AdCache by lazy { AdCache() }

        /**
         * The property instance already compiles to getInstance() on the JVM, so this function
         * takes another JVM name to avoid a signature clash.
         */
        @JvmName("obtainInstance")
        fun getInstance(): AdCache = instance
    }
}
